/*
 * Runs a timed guessing round on a full-screen screen: a button starts a background loop that, at
 * random intervals, flashes red on one of two panels while counting down, then marks one panel
 * green and offers the button again. The loop thread posts every view change through runOnUiThread
 * and shares the counters and flags below with the UI methods. It also loads a banner ad and
 * preloads an interstitial ad when the screen is created.
 */
package com.selnedor.fires.paranormalguesser;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class MainActivity2 extends AppCompatActivity {



    TextView yes;
    TextView no;
    TextView tiempo;
    TextView makequestion;
    Button pregunta;
    /**
     * Ticks left in the current round; the first round counts down from 99 and every later round
     * from 100, after the reset at round end.
     */
    int prueba=99;

    int color1 = 0;
    int color2 = 0;

    /**
     * Set to 1 while a round runs and back to 0 when it ends; the loop idles while it is 0.
     */
    int encendidoL=0;
    /**
     * Set to 1 on the first button press and never cleared, so the thread is started only once.
     */
    int encendidoL2=0;

    /**
     * Sleep in milliseconds between ticks, rerolled on every tick by EncendidoLuces.
     */
    int velocidadL=500;




    private AdView mAdView;
    private InterstitialAd mInterstitialAd;



    Thread threadL = new Thread() {
        @Override
        public void run() {
            try {
                while (!threadL.isInterrupted()) {
                    Thread.sleep(velocidadL);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(prueba>0) {
                                if (encendidoL == 1) {

                                    try {
                                        makequestion.setVisibility(View.VISIBLE);

                                        prueba = prueba - 1;
                                        EncendidoLuces();

                                        tiempo.setText(prueba+"");


                                    } catch (Exception e) {

                                    }
                                }
                            }else{
                                encendidoL=0;



                                // At round end the panels still show the last tick's colours, one
                                // red and one black; if yes matches the initial black stored in
                                // color1, then no was the red one, so no turns green, otherwise
                                // yes does.
                                int yesColor = ((ColorDrawable) yes.getBackground()).getColor();
                                Log.e("ass",yesColor+"sa");

                                // Highlight whichever side is not still at the initial color
                                if(yesColor==color1){
                                    no.setBackgroundColor(Color.GREEN);
                                }else{
                                    yes.setBackgroundColor(Color.GREEN);
                                }

                                tiempo.setVisibility(View.INVISIBLE);
                                makequestion.setVisibility(View.INVISIBLE);
                                pregunta.setVisibility(View.VISIBLE);

                                // Resetting here makes this branch run once per round; with
                                // encendidoL at 0 the following ticks do nothing until LolaLuces
                                // is called again.
                                prueba=100;

                            }
                        }
                    });
                }
            } catch (InterruptedException e) {}
        }
    };

    public void EncendidoLuces() {
        Random rand = new Random();

        // nextInt(225) gives 0 to 224, so the delay lies between 32 and 256 ms.
        velocidadL = rand.nextInt(225) + 32;

        Random roll = new Random();
        int max1 = 2;
        int min1 = 0;
        int range1 = max1 - min1;
        // range1 is 2, so rand1 is 0 or 1 and exactly one panel turns red each tick.
        int rand1 = roll.nextInt(range1);
        if(rand1==0){
            yes.setBackgroundColor(Color.RED);
            no.setBackgroundColor(Color.BLACK);
        }
        if(rand1==1){
            no.setBackgroundColor(Color.RED);
            yes.setBackgroundColor(Color.BLACK);
        }

    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main2);

         yes = findViewById(R.id.textView2);
         no = findViewById(R.id.textView3);

        yes.setBackgroundColor(Color.BLACK);
        no.setBackgroundColor(Color.BLACK);

         tiempo = findViewById(R.id.textView4);
         makequestion = findViewById(R.id.textView5);
         pregunta = findViewById(R.id.button3);



        // Reads back the black just set, which the round-end check compares against.
        color1 = ((ColorDrawable) yes.getBackground()).getColor();
        Log.e("ass",color1+"sa");
        color2 = ((ColorDrawable) no.getBackground()).getColor();

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }

    @Override
    protected void onDestroy() {
        // Interrupting wakes the sleep with InterruptedException, which ends the loop.
        threadL.interrupt();
        super.onDestroy();
    }



    public void LolaLuces(View v) {

        // A Thread can be started only once, and a second start would throw
        // IllegalThreadStateException, so later presses just set the flags again.
        if (encendidoL == 0 && encendidoL2 == 0) {
            threadL.start();
        }
        encendidoL = 1;
        encendidoL2 = 1;
        tiempo.setVisibility(View.VISIBLE);
        makequestion.setVisibility(View.VISIBLE);
        pregunta.setVisibility(View.INVISIBLE);




    }


}
