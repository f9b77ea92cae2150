/*
 * Shows a list of past-paper titles from a string-array resource; tapping a row opens the Display
 * activity and passes it only the row's position. The options menu adds two dialogs. One opens a
 * separate app by package name, or offers its store page if that app is absent. The other asks for
 * a typed key, which accessMarkingScheme compares with two fixed strings. Each matching key opens
 * its own dialog of links, and any other key only shows a toast.
 */
package com.t.english.settext;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class paper extends AppCompatActivity {
    ListView listView;
    TextView textView;
    /**
     * Row labels for the list; a row's index in this array is the number sent to Display, so both
     * must agree on the array's order.
     */
    String[] listItem;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper);
        ActionBar actionBar =getSupportActionBar();
        // Throws NullPointerException right away if the theme provides no action bar, instead of
        // failing later on setDisplayHomeAsUpEnabled.
        Objects.requireNonNull(actionBar);

        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Past Papers");
        listView = findViewById(R.id.listpaper);
        textView = findViewById(R.id.textView);

        listItem = getResources().getStringArray(R.array.papers);
        // Each string fills the text1 TextView of one simple_list_item_1 row, in array order, so
        // adapter positions match listItem indexes.
        ArrayAdapter<String> arrayAdapter= new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,android.R.id.text1,listItem);
        listView.setAdapter(arrayAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only the position travels, under "key"; tapping the third row sends 2, and
                // Display has to read it against the same R.array.papers order.
                Intent intent = new Intent(paper.this, Display.class);
                Bundle bundle =new Bundle();
                bundle.putInt("key",position);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

    }

    //create options menu
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated revisionke menu be shown.
        getMenuInflater().inflate(R.menu.revisionke, menu);
        return true;
    }
    //menu actions options
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_settings and action_donate get custom handling; any other id goes to the
        // superclass.
        int id =item.getItemId();

        if (id==R.id.action_settings)
        {
            //pop the notice for installing other app
            AlertDialog.Builder builder1 = new AlertDialog.Builder(paper.this);
            builder1.setTitle("English Grammar");
            builder1.setMessage("Paper 1 , 2 and 3 Questions");
            builder1.setCancelable(true);

            builder1.setPositiveButton(
                    "Open Grammar APP",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            //intent to launch app
                            Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage("com.t.english");
                                if (LaunchIntent != null)
                                {
                                    //Launch grammar app if installed
                                    startActivity(LaunchIntent);
                                }

                            else {
                                    //alert user to download app
                                    AlertDialog.Builder builderApp = new AlertDialog.Builder(paper.this);
                                    builderApp.setTitle("App not found");
                                    builderApp.setMessage("[AD]Install the Complimentary Lugha App");
                                    builderApp.setCancelable(true);

                                    //intent to connect to download this complimentary app
                                    builderApp.setNeutralButton(
                                            "[AD] Install",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {

                                                    // ACTION_VIEW lets the system choose which installed
                                                    // app opens this https store URI; startActivity
                                                    // throws ActivityNotFoundException if none can.
                                                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.t.english"); // missing 'http://' will cause crashed
                                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                    startActivity(intent);

                                                }
                                            });

                                    AlertDialog alertDialogApp = builderApp.create();
                                    alertDialogApp.show();

                            }
                        }
                    });

            AlertDialog alertDialog = builder1.create();
            alertDialog.show();
        }
        else
        if (id==R.id.action_donate)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(paper.this);
            builder.setTitle("Marking Scheme");

            // Inflated with no parent because setView attaches it to the dialog; the same
            // reference is kept final so the button listener can search it later.
            final View customLayout = getLayoutInflater().inflate(R.layout.markingschemes, null);
            builder.setView(customLayout);

            // The key is checked only when Access is tapped; dismissing the dialog any other way
            // checks nothing.
            builder.setPositiveButton("Access", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The field is looked up inside customLayout, not the activity, because it
                    // belongs to the dialog's view; its text is read at tap time, so it holds what
                    // the user typed.
                    EditText editText= customLayout.findViewById(R.id.editText);
                    accessMarkingScheme(editText.getText().toString());
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
            // Returning true marks the menu event as handled, so the superclass does not see it.
            return true;

        }


        return super.onOptionsItemSelected(item);
    }


    /**
     * Compares the typed key with pwdLoyal first, then pwdllk, using exact String.equals. Case,
     * spaces and extra characters all count, so a key with a trailing space matches neither. The
     * key cannot be null here because it comes from getText().toString(). Each branch builds and
     * shows its own dialog, and there is no shared state between them.
     */
    private void accessMarkingScheme(String key) {
        String pwdLoyal="4321";
        String pwdllk="1234";

        // An empty field gives "", which equals neither constant and falls through to the final
        // toast.
        if (key.equals(pwdLoyal)) {

            //scheme for donated porvision
            AlertDialog.Builder builder2 =new AlertDialog.Builder(paper.this);
            builder2.setTitle("Loyalty | Marking Scheme");
            builder2.setMessage(R.string.donatedhead);
            builder2.setCancelable(true);

            // The two buttons of this dialog each open a different PDF URI with ACTION_VIEW and
            // then post the same toast; startActivity returns at once, so the toast appears over
            // the viewer that was launched.
            builder2.setNegativeButton(
                    "Set Books",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {


                            Uri webpage = Uri.parse("https://files.studycorner.example/2021/04/english-settexts-worksheets.pdf");
                            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                            startActivity(webIntent);

                            //alert user
                            Toast.makeText(getApplicationContext(),
                                    "Marking Scheme Downloading Shortly. - Internet Connection needed!",
                                    Toast.LENGTH_LONG).show();

                        }
                    }
            );
            builder2.setPositiveButton(
                    "English grammar",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {


                            Uri webpage = Uri.parse("https://files.studycorner.example/2021/04/english-grammar-vol1.pdf");
                            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                            startActivity(webIntent);

                            //alert user
                            Toast.makeText(getApplicationContext(),
                                    "Marking Scheme Downloading Shortly. - Internet Connection needed!",
                                    Toast.LENGTH_LONG).show();

                        }
                    });
            AlertDialog alertDialog2 = builder2.create();
            alertDialog2.show();

        }

            else if (key.equals(pwdllk)) {

            //adversite your marking scheme section
            AlertDialog.Builder builder3 = new AlertDialog.Builder(paper.this);
            builder3.setTitle("100+ Bob! Gift");
            builder3.setMessage(R.string.usermessage);
            builder3.setCancelable(true);
            builder3.setPositiveButton(
                    "Sample PDF",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            Uri webpage = Uri.parse("https://files.studycorner.example/2021/12/english-settexts-sample.pdf");
                            Intent LaunchLlk = new Intent(Intent.ACTION_VIEW, webpage);
                            startActivity(LaunchLlk);

                            // Shown after the viewer is started, so it stays visible above the
                            // opened page for Toast.LENGTH_LONG.
                            Toast.makeText(getApplicationContext(), "Donate Now for Complete Marking Scheme", Toast.LENGTH_LONG).show();

                        }
                    });

            builder3.setNeutralButton(
                    "learn More",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Like every link here, this is parsed and opened in whatever app
                            // handles ACTION_VIEW; no network access happens inside this activity.
                            Uri uri2 = Uri.parse("https://studycorner.example/donate/");
                            Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
                            startActivity(intent2);

                            Toast.makeText(getApplicationContext(), "Donate Now for Complete Marking Scheme", Toast.LENGTH_LONG).show();

                        }
                    });
            builder3.setNegativeButton(
                    "Copy Till to Donate",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            // The first argument is only a label describing the clip; the second
                            // is the text that is actually pasted elsewhere.
                            ClipData clipboardData = ClipData.newPlainText("Study Corner Till", "1000001");
                            clipboardManager.setPrimaryClip(clipboardData);

                            // The toast repeats the copied text, so the user can see what was
                            // placed on the clipboard.
                            Toast.makeText(getApplicationContext(), "Study Corner | Till 1000001 Copied.", Toast.LENGTH_LONG).show();

                        }
                    });
            AlertDialog alertDialog3 = builder3.create();
            alertDialog3.show();

        }
        else{

            // Reached for every key that matches neither constant, empty input included; no dialog
            // opens and the Marking Scheme dialog has already closed.
            Toast.makeText(getApplicationContext(),"Invalid Key. Either use Default Key (1234) or Donate 100+ to receive a Full Access key" , Toast.LENGTH_LONG).show();

        }

    }




}
