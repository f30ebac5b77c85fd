package com.calvovia.flashlightapp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

public class MainActivity extends Activity {

    AdRequest adRequest;
    AdView adView;
    ImageView on, off;
    // flashlight variables
    Camera.Parameters p;

    /**
     * Static, so it is shared by all instances of this activity; turnFlashOn replaces it on each
     * call.
     */
    static Camera cam = null;

    boolean isFlashOn = false;
    /* current time (hour and minute) when the activity is created.
     */
    Calendar c = Calendar.getInstance();
    /**
     * Read once when the activity object is built and never refreshed; hour is 0–23, minute 0–59.
     */
    int hoursOfAllDay = c.get(Calendar.HOUR_OF_DAY);
    int minutesOfAllDay = c.get(Calendar.MINUTE);

    TextView  batteryLevel;
    Typeface customFont;
    TelephonyManager telManager;

    PhoneStateListener psListener;





    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // With no level extra this falls back to 0, which shows as "0%".
            int level = intent.getIntExtra("level", 0);
            batteryLevel.setText(String.valueOf(level) + "%");
        }

    };






    InterstitialAd interstitial;
    /**
     * Shows only an ad that has finished loading; otherwise it does nothing and does not retry.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();

    }
    @Override
    public void onDestroy() {
        // The ad view is torn down before the activity finishes destroying.
        adView.destroy();
        unregisterReceiver(mBatInfoReceiver);
        // A lit torch holds the camera; release it so that later opens do not fail.
        if (isFlashOn) {
            cam.stopPreview();
            cam.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        /*
         * this line declare and setup 'batteryLevel' textView.
         */
        batteryLevel = findViewById(R.id.batteryLevel);

        //setup the buttons on/off

        off = findViewById(R.id.buttonOff);
        on = findViewById(R.id.buttonOn);

        /*
         * workation with fonts
         */
        customFont = Typeface.createFromAsset(getAssets(), "font/tcm.ttf");
        batteryLevel.setTypeface(customFont);
        /*admob
         */
        adView=new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.BANNER);

        adView.setAdListener(new AdListener() {

                                 @Override
                                 public void onAdLoaded() {
                                 }




                                 @Override
                                 public void onAdFailedToLoad(int errorcode) {
                                     Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
                                 }
                             });



        // From here on adView is the banner from the layout; the loadAd, resume and destroy calls
        // act on that view.
        adView = findViewById(R.id.adView1);

        adRequest = new AdRequest.Builder()

                .build();


        // Start loading the ad in the background.
        adView.loadAd(adRequest);



      interstitial = new InterstitialAd(this);

        interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");


        // Create ad request.
        adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);

        // Show the interstitial as soon as it has loaded.
        interstitial.setAdListener(new AdListener() {

                                       // This listener is attached after loadAd. Every click also
                                       // calls loadAd again, so each completed load shows the
                                       // interstitial at once.
                                       public void onAdLoaded() {
                                           displayInterstitial();
                                       }
                                   }
        );

        // by default device turns off at the start of application.
        off.setVisibility(View.VISIBLE);

        on.setVisibility(View.GONE);

        //get the battey info from system and update in showing on screen.
        registerReceiver(mBatInfoReceiver, new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED));


        // add an even click for on/off- button
        off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adView.loadAd(adRequest);
                interstitial.loadAd(adRequest);

                turnFlashOn();
                // turnFlashOn catches its own exceptions, so the images swap only if it lit the
                // torch.
                if (isFlashOn) {
                    off.setVisibility(View.GONE);

                    on.setVisibility(View.VISIBLE);
                }

            }
        });

        on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnFlashOff();
                off.setVisibility(View.VISIBLE);

                on.setVisibility(View.GONE);

            }
        });




    }

    // this method will turn flash on.
    private void turnFlashOn(){

        adView.loadAd(adRequest);
        interstitial.loadAd(adRequest);
          try{
              // Steps run in order: open, set torch mode, apply the parameters, start preview. If
              // any step throws, the exception is printed and isFlashOn keeps its earlier value.
              cam= Camera.open();//to open camera
              p = cam.getParameters();// to get parameter make available.

              p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);

              cam.setParameters(p);
              cam.startPreview();
              // the torch is on now.

              isFlashOn=true;



          }catch (Exception e){
              e.printStackTrace();
          }


    }
    private void turnFlashOff(){

         /*
         * now we will implement flashlight stop method here.
         */

        adView.loadAd(adRequest);
        interstitial.loadAd(adRequest);

        try{

            // Preview stops before the camera is released, and cam is not used again after
            // release; the next turnFlashOn opens a new one. If a step throws, isFlashOn keeps its
            // earlier value.
            cam.stopPreview();
            cam.release();
            isFlashOn= false;
        }catch (Exception e){
            e.printStackTrace();
        }

    }



}
