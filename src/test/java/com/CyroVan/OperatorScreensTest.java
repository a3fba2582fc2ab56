/*
 * Robolectric tests check that the package's launcher activities each show a view with id p1, and
 * that certain buttons on each screen fire dial intents with fixed tel: data. The start helper
 * builds and runs one activity. The dial helper starts a screen, clicks a button, and reads the
 * intent that the click started.
 */
package com.CyroVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OperatorScreensTest {

    private static Activity start(Class<?> screen) {
        // setup() drives the activity through create, start and resume, so its views exist before
        // any lookup. asSubclass throws ClassCastException for a class that is not an Activity.
        return Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
    }

    // clicks the button with this id, or Call for 0, and returns the number dialed
    private static String dial(Class<?> screen, int id) {
        Activity a = start(screen);
        ArrayList<View> call = new ArrayList<>();
        // The text match is case-insensitive and substring-based, and only the first match is
        // clicked.
        a.getWindow().getDecorView().findViewsWithText(call, "Call", View.FIND_VIEWS_WITH_TEXT);
        (id == 0 ? call.get(0) : a.findViewById(id)).performClick();
        // If the click started nothing, this is null and the next line throws, failing the test.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        return next.getDataString();
    }

    @Test
    public void launcherStartsEachScreenWithItsLayout() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.CyroVan");
        String names = "";
        for (ResolveInfo i : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            names += i.activityInfo.name + " ";
            assertNotNull(start(Class.forName(i.activityInfo.name)).findViewById(R.id.p1));
        }
        // Names are joined in the order the package manager returns them, each followed by a
        // space, so the order is part of the check.
        assertEquals("com.CyroVan.hormuud com.CyroVan.somnet com.CyroVan.somtel ", names);
    }

    @Test
    public void paysWithHormuud() {
        // The trailing # shows up percent-encoded as %23 in the data string.
        assertEquals("tel:*799*30000001*58%23", dial(hormuud.class, R.id.p2));
    }

    @Test
    public void paysWithSomnet() {
        assertEquals("tel:*799*30000002*50%23", dial(somnet.class, R.id.p9));
    }

    @Test
    public void paysWithSomtel() {
        assertEquals("tel:*799*30000002*4%23", dial(somtel.class, R.id.p3));
    }

    @Test
    public void callsEachOperator() {
        assertEquals("tel:0610000001", dial(hormuud.class, 0));
        assertEquals("tel:0610000002", dial(somnet.class, 0));
        assertEquals("tel:0610000002", dial(somtel.class, 0));
    }
}
