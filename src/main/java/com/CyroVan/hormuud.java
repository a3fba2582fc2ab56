/*
 * Lets the user pay one of three fixed amounts, or reach a contact, by opening the phone dialer
 * with a prefilled number. getdata_money maps the pressed view to an amount and builds a USSD
 * string after num. call_contact dials a fixed number, and start_call gates an intent on the
 * CALL_PHONE permission.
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

public class hormuud extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hormuud);
    }

    public void getdata_money(View view) {

        // A view id matching no case leaves amount "0". Pressing p2, for example, yields
        // "tel:*799*30000001*58" before the '#'.
        String amount="0", num="30000001";

        // ACTION_DIAL only fills the dialer, so the user still confirms the call.
        Intent call_i = new Intent(Intent.ACTION_DIAL);

        switch (view.getId()) {
            case R.id.p1:
                amount = "28";
                break;
            case R.id.p2:
                amount = "58";
                break;
            case R.id.p3:
                amount = "88";
                break;
        }

        // USSD payment code; the trailing '#' has to be encoded for the dialer
        String ussd = "tel:*799*" +num+ "*" + amount;
        call_i.setData(Uri.parse(ussd+Uri.encode("#")));
        startActivity(call_i);
    }

    public void call_contact(View view) {
        Intent call_i = new Intent(Intent.ACTION_DIAL);
        call_i.setData(Uri.parse("tel:0610000001"));
        startActivity(call_i);
    }

    private void start_call(Intent i){
        // Without the permission it shows a toast, requests the permission with code 1 and returns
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
