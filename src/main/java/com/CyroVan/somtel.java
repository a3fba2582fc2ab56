/*
 * Builds a prefilled dialer intent for a USSD payment of one of nine fixed amounts, or for a
 * contact number. getdata_money picks the amount from the pressed button p1 to p9, joins it with
 * num into a "*799*" string and appends an encoded '#'. call_contact dials directly, and
 * start_call starts an intent only once CALL_PHONE is granted.
 */
package com.CyroVan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

public class somtel extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_somtel);
    }

    public void getdata_money(View view) {

        // Any view id outside p1 to p9 keeps amount at "0", and that value is still dialed.
        String amount="0", num="30000002";
        Intent call_i = new Intent(Intent.ACTION_DIAL);

        switch (view.getId()) {
            case R.id.p1:
                amount = "1";
                break;
            case R.id.p2:
                amount = "2";
                break;
            case R.id.p3:
                // Here p3 maps to "4" and p9 to "40".
                amount = "4";
                break;
            case R.id.p4:
                amount = "5";
                break;
            case R.id.p5:
                amount = "10";
                break;
            case R.id.p6:
                amount = "15";
                break;
            case R.id.p7:
                amount = "20";
                break;
            case R.id.p8:
                amount = "30";
                break;
            case R.id.p9:
                amount = "40";
                break;
        }

        String ussd = "tel:*799*" +num+ "*" + amount;
        // Pressing p9 gives "tel:*799*30000002*40" followed by "%23", the encoded '#'.
        call_i.setData(Uri.parse(ussd+Uri.encode("#")));
        startActivity(call_i);
    }

    public void call_contact(View view) {
        Intent call_i = new Intent(Intent.ACTION_DIAL);
        call_i.setData(Uri.parse("tel:0610000002"));
        startActivity(call_i);
    }

    private void start_call(Intent i){
        // A missing permission shows a toast and requests it with code 1. The method then returns
        // without starting the intent.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Please grant the permission to call", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            return;
        }else{
            startActivity(i);
        }
    }
}
