/*
 * Shows one of twenty-one bundled HTML papers in a WebView, chosen by the int extra "key" on the
 * launching intent, and sets the screen title to the string resource with the same number. A
 * banner ad in the same layout is loaded in onCreate, and the mAdView field lets the pause, resume
 * and destroy callbacks act on that same banner. The options menu opens two dialogs. One tries to
 * launch another installed app by package name and falls back to a store page. The other reads a
 * typed key and passes it to accessMarkingScheme, which picks one of three outcomes by exact
 * string match.
 */
package com.t.english.settext;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Objects;

/**
 * Expects an Intent whose extras hold an int under "key"; the action bar's up arrow is enabled so
 * the user can go back to the parent screen.
 */
public class Display extends AppCompatActivity {
    /**
     * Kept as a field so the lifecycle callbacks reach the same banner; it stays null until
     * onCreate has found the view, which is why each callback checks it.
     */
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull makes a theme without an action bar fail here with a
        // NullPointerException, rather than at the setDisplayHomeAsUpEnabled call below.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);



        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Bundle.getInt returns 0 when the key is absent, so an intent without this extra shows
        // eng0.html.
        int paperIndex = extras.getInt("key");

        WebView webpapers = this.findViewById(R.id.webpaper);

        // Each index from 0 to 20 maps to papers/engN.html and R.string.engN with the same N; for
        // example, 7 loads eng7.html and takes its title from eng7. Any other value matches no
        // branch, which leaves the WebView blank and the title at its default.
        if (paperIndex == 0) {
            webpapers.loadUrl("file:///android_asset/papers/eng0.html");
            setTitle(R.string.eng0);
        } else if (paperIndex == 1) {
            webpapers.loadUrl("file:///android_asset/papers/eng1.html");
            setTitle(R.string.eng1);
        } else if (paperIndex == 2) {
            webpapers.loadUrl("file:///android_asset/papers/eng2.html");
            setTitle(R.string.eng2);
        } else if (paperIndex == 3) {
            webpapers.loadUrl("file:///android_asset/papers/eng3.html");
            setTitle(R.string.eng3);
        } else if (paperIndex == 4) {
            webpapers.loadUrl("file:///android_asset/papers/eng4.html");
            setTitle(R.string.eng4);
        } else if (paperIndex == 5) {
            webpapers.loadUrl("file:///android_asset/papers/eng5.html");
            setTitle(R.string.eng5);
        } else if (paperIndex == 6) {
            webpapers.loadUrl("file:///android_asset/papers/eng6.html");
            setTitle(R.string.eng6);
        } else if (paperIndex == 7) {
            webpapers.loadUrl("file:///android_asset/papers/eng7.html");
            setTitle(R.string.eng7);
        } else if (paperIndex == 8) {
            webpapers.loadUrl("file:///android_asset/papers/eng8.html");
            setTitle(R.string.eng8);
        } else if (paperIndex == 9) {
            webpapers.loadUrl("file:///android_asset/papers/eng9.html");
            setTitle(R.string.eng9);
        } else if (paperIndex == 10) {
            webpapers.loadUrl("file:///android_asset/papers/eng10.html");
            setTitle(R.string.eng10);
        } else if (paperIndex == 11) {
            webpapers.loadUrl("file:///android_asset/papers/eng11.html");
            setTitle(R.string.eng11);
        }else if (paperIndex == 12) {
            webpapers.loadUrl("file:///android_asset/papers/eng12.html");
            setTitle(R.string.eng12);
        }else if (paperIndex == 13) {
            webpapers.loadUrl("file:///android_asset/papers/eng13.html");
            setTitle(R.string.eng13);
        } else if (paperIndex == 14) {
            webpapers.loadUrl("file:///android_asset/papers/eng14.html");
            setTitle(R.string.eng14);
        } else if (paperIndex == 15) {
            webpapers.loadUrl("file:///android_asset/papers/eng15.html");
            setTitle(R.string.eng15);
        } else if (paperIndex == 16) {
            webpapers.loadUrl("file:///android_asset/papers/eng16.html");
            setTitle(R.string.eng16);
        } else if (paperIndex == 17) {
            webpapers.loadUrl("file:///android_asset/papers/eng17.html");
            setTitle(R.string.eng17);
        } else if (paperIndex == 18) {
            webpapers.loadUrl("file:///android_asset/papers/eng18.html");
            setTitle(R.string.eng18);
        } else if (paperIndex == 19) {
            webpapers.loadUrl("file:///android_asset/papers/eng19.html");
            setTitle(R.string.eng19);
        }else if (paperIndex == 20) {
            webpapers.loadUrl("file:///android_asset/papers/eng20.html");
            setTitle(R.string.eng20);
        }





        // The completion listener is empty, so the ad request below is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // This must run after setContentView so that findViewById can find the banner in
        // activity_display; from this point the lifecycle callbacks act on it.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }





    /**
     * The banner is paused before the superclass pause, and onResume resumes it only after the
     * superclass resume, so the ad runs only while the activity is in the foreground.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Destroying the banner before super.onDestroy releases the ad's resources; the null check
     * covers an onCreate that never reached the assignment of mAdView.
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the inflated revisionke menu show in the action bar.
        getMenuInflater().inflate(R.menu.revisionke, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Only two item ids are handled here; every other id, including the up arrow enabled in
        // onCreate, goes to the superclass at the end.
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            // The dialog has a single positive button, and because it is cancelable the user can
            // also dismiss it with back or an outside touch.
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(Display.this);
            alertDialog.setTitle("English Grammar");
            alertDialog.setMessage("Paper 1 , 2 and 3 Questions");
            alertDialog.setCancelable(true);

            alertDialog.setPositiveButton("Open Grammar APP",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            PackageManager packageManager = getPackageManager();
                            // getLaunchIntentForPackage returns null when no launchable activity
                            // is found for the package, and that selects the fallback dialog with
                            // the store link.
                            Intent launchIntent = packageManager.getLaunchIntentForPackage("com.t.english");
                            if (launchIntent != null) {
                                startActivity(launchIntent);

                            } else {

                                // This inner builder shadows the outer alertDialog; the fallback
                                // dialog is built and shown from inside the first dialog's click
                                // handler.
                                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(Display.this);
                                alertDialog.setTitle("App not found");
                                alertDialog.setMessage("[AD]Install the Complimentary Lugha App");
                                alertDialog.setCancelable(true);
                                alertDialog.setNeutralButton("[AD] Install",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // ACTION_VIEW passes the web address to whichever
                                                // app handles it, opening the listing for the same
                                                // package id that the launch attempt looked for.
                                                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.t.english");
                                                Intent gsi = new Intent(Intent.ACTION_VIEW, uri);
                                                startActivity(gsi);

                                            }
                                        });

                                AlertDialog alert = alertDialog.create();
                                alert.show();

                            }

                        }
                    });

            AlertDialog alert = alertDialog.create();

            alert.show();
        } else if (id == R.id.action_donate) {

            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(Display.this);
            alertDialog.setTitle("Marking Scheme");

            // With null as the root, the markingschemes layout is inflated without parent layout
            // params, and the dialog supplies the container through setView.
            final View customLayout = getLayoutInflater().inflate(R.layout.markingschemes, null);
            alertDialog.setView(customLayout);

            alertDialog.setPositiveButton("Access",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The EditText is read when the user clicks, so the text is what was
                            // typed before pressing Access; an empty field gives an empty string,
                            // which matches neither key and ends in the invalid-key toast.
                            EditText editText = customLayout.findViewById(R.id.editText);
                            String ms = editText.getText().toString();
                            accessMarkingScheme(ms);
                        }

                    });


            AlertDialog alert = alertDialog.create();

            alert.show();


            // Returning true marks the selection as consumed so the superclass does not handle it
            // too.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // "4321" unlocks the full marking schemes, "1234" shows the sample and donation options
    private void accessMarkingScheme(String ms) {

        // equals needs an exact match, so leading or trailing spaces, or any extra characters,
        // send the input to the else branch.
        if (ms.equals("4321")) {
            // The activity serves as the dialog context, which works because this method is only
            // called from the Access button's handler while the activity is showing.
            final AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(this);
            alertDialog2.setTitle("Loyalty | Marking Scheme");
            alertDialog2.setMessage(R.string.donatedhead);

            alertDialog2.setCancelable(true);
            // Each button passes a PDF address to ACTION_VIEW and then shows a long toast saying a
            // connection is needed; the download itself is left to the app that opens the address.
            alertDialog2.setNegativeButton("Setbooks",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            Uri uri = Uri.parse("https://files.studyhub.example/2021/04/english-settexts-worksheets.pdf");
                            Intent gsi = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(gsi);
                            Toast.makeText(getApplicationContext(), "Marking Scheme Downloading Shortly. - Internet Connection needed!", Toast.LENGTH_LONG).show();
                        }
                    });
            alertDialog2.setPositiveButton("English Setbooks",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            Uri uri = Uri.parse("https://files.studyhub.example/2021/04/english-grammar-vol1.pdf");
                            Intent gsi = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(gsi);
                            Toast.makeText(getApplicationContext(), "Marking Scheme Downloading Shortly. - Internet Connection needed!", Toast.LENGTH_LONG).show();
                        }
                    });


            AlertDialog malert = alertDialog2.create();

            malert.show();
        } else if (ms.equals("1234")) {

            // There are three buttons: positive opens a sample PDF, negative copies a fixed till
            // number to the clipboard, and neutral opens a web page; both link buttons add a long
            // toast.
            final AlertDialog.Builder mnon = new AlertDialog.Builder(this);
            mnon.setTitle("100+ Bob! Gift");
            mnon.setMessage(R.string.usermessage);

            mnon.setCancelable(true);
            mnon.setPositiveButton("Sample PDF",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            Uri uri = Uri.parse("https://files.studyhub.example/2021/12/english-settexts-sample.pdf");
                            Intent gsi = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(gsi);
                            Toast.makeText(getApplicationContext(), "Donate Now for Complete Marking Scheme", Toast.LENGTH_LONG).show();
                        }
                    });
            mnon.setNegativeButton("Copy Till to Donate",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // The first ClipData argument is only the clip's label; the plain text
                            // put on the primary clipboard is the second argument, and the toast
                            // repeats it.
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Study Hub Till", "0000000");
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(getApplicationContext(), "Study Hub | Till 0000000 Copied.", Toast.LENGTH_LONG).show();
                        }
                    });
            mnon.setNeutralButton("learn More",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            Uri uri = Uri.parse("https://studyhub.example/donate/");
                            Intent gsi = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(gsi);
                            Toast.makeText(getApplicationContext(), "Donate Now for Complete Marking Scheme", Toast.LENGTH_LONG).show();
                        }
                    });

            AlertDialog non = mnon.create();

            non.show();

        } else {

            // Any other text, including an empty entry, ends here with a long toast and no dialog.
            Toast.makeText(getApplicationContext(), "Invalid Key. Either use Default Key (1234) or Donate 100+ to receive a Full Access key", Toast.LENGTH_LONG).show();
        }
    }
    }
