/*
 * Drives MainActivity under Robolectric and checks torch switching, the battery text and ad
 * handling through the activity's fields and Robolectric shadows. Each test builds a new activity
 * in startApp, so each one starts with the torch off. The camera is read from the static
 * MainActivity.cam after each tap. Battery and ad results arrive as messages on the main looper,
 * so tests idle that looper before asserting on them.
 */
package com.calvovia.flashlightapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startApp() {
        // setup() runs create, start, postCreate, resume and visible, so the views and listeners
        // that onCreate sets up exist before any test body runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void startShowsOffButtonAndBatteryTextInTheFont() {
        assertEquals(View.VISIBLE, activity.off.getVisibility());
        assertEquals(View.GONE, activity.on.getVisibility());
        assertNotNull(activity.customFont);
        // assertSame checks that the TextView holds this very Typeface object, not merely an equal
        // one.
        assertSame(activity.customFont, activity.batteryLevel.getTypeface());
        // The adView field must be the layout's adView1 view, not a separately created banner.
        assertSame(activity.findViewById(R.id.adView1), activity.adView);
    }

    @Test
    public void tapOnOffImageTurnsTorchOn() {
        activity.off.performClick();

        assertTrue(activity.isFlashOn);
        // cam is static, so this reads whichever Camera the last tap opened, not one held by this
        // activity instance.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, MainActivity.cam.getParameters().getFlashMode());
        // The shadow records the startPreview, stopPreview and release calls that the activity
        // makes on this camera.
        assertTrue(shadowOf(MainActivity.cam).isPreviewing());
        assertEquals(View.GONE, activity.off.getVisibility());
        assertEquals(View.VISIBLE, activity.on.getVisibility());

        // Closing the screen with the torch lit releases the camera.
        Camera lit = MainActivity.cam;
        controller.destroy();
        assertTrue(shadowOf(lit).isReleased());
    }

    @Test
    public void tapOnOnImageTurnsTorchOffAndNextTapOpensNewCamera() {
        activity.off.performClick();
        // Kept in a local because the next off tap replaces cam, and the asserts below must check
        // this first object.
        Camera first = MainActivity.cam;

        activity.on.performClick();

        assertFalse(activity.isFlashOn);
        assertFalse(shadowOf(first).isPreviewing());
        assertTrue(shadowOf(first).isReleased());
        assertEquals(View.VISIBLE, activity.off.getVisibility());
        assertEquals(View.GONE, activity.on.getVisibility());

        activity.off.performClick();

        // A different object shows that the second on tap opened a new camera rather than reusing
        // the released one.
        assertNotSame(first, MainActivity.cam);
        assertTrue(activity.isFlashOn);
        assertTrue(shadowOf(MainActivity.cam).isPreviewing());
    }

    @Test
    public void batteryBroadcastShowsLevelOrZeroWithoutOne() {
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42));
        // sendBroadcast only queues delivery; idling the main looper runs the receiver before the
        // text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42%", activity.batteryLevel.getText().toString());

        // With no level extra, the receiver is expected to fall back to 0 and show 0%.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0%", activity.batteryLevel.getText().toString());
    }

    @Test
    public void adsLoadAndEachCompletedInterstitialLoadIsShownOnce() {
        // Runs the loads both stubs posted: the banner sets its text, and the completed
        // interstitial load is expected to end in a shown dialog.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Ad", activity.adView.getText().toString());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull(shown);
        assertTrue(shown.isShowing());
        // The stub's show() clears loaded, so false here means the dialog came from a show call.
        assertFalse(activity.interstitial.isLoaded());

        // Nothing has loaded since it was shown, so it is not shown again.
        activity.displayInterstitial();
        assertSame(shown, ShadowDialog.getLatestDialog());

        // A torch tap is expected to request another interstitial load, which completes on idle
        // and is shown as a new dialog.
        activity.off.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(shown, ShadowDialog.getLatestDialog());
    }
}
