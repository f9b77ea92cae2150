/*
 * Builds a settings-style list of nine fixed entries in a ListView and reacts to taps by list
 * position. Positions 0, 6 and 7 show dialogs built from string resources. Each has one neutral
 * button that either shares a text or opens a web page. Positions 1 to 5 and 8 open a web address
 * directly with ACTION_VIEW, and all of them except 8 then show a long toast. The position numbers
 * in the click handler depend on the order of settingItems, so the array and the if chain must
 * change together.
 */
package com.t.english.settext;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

/**
 * getActivity and getContext supply the context for the adapter, the dialogs and the toasts, so
 * these calls need the fragment to be attached to an activity.
 */
public class RevisionkeFragment extends Fragment {
    /**
     * Both fields are assigned in onCreateView, so each recreation of the view replaces them.
     */
    ListView listView;
    ArrayAdapter<String> listViewAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragmentrevisionke_layout, container, false);

        // Array order sets the positions the click handler tests, from "Developer Note" at 0 to
        // "More Apps" at 8; the trailing space in the policy label shows as it is.
        String settingItems[] = {"Developer Note", "Facebook Page", "Twitter Handle", "Instagram Account", "TikTok", "Youtube Channel", "Study Hub Policy ", "FAQs", "More Apps"};

        listView = view.findViewById(R.id.listsetting);

        // simple_list_item_1 shows each string in one TextView, so no custom adapter code is
        // needed.
        listViewAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1, settingItems);

        listView.setAdapter(listViewAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                // Only positions 0 to 8 can arrive because the adapter holds exactly nine items,
                // so the chain needs no final else.
                if (position == 0) {

                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setTitle(R.string.action_settings);
                    alertDialog.setMessage(R.string.info);
                    alertDialog.setCancelable(true);
                    alertDialog.setNeutralButton("Share App Link",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    //Adding text to intent
                                    Intent i = new Intent();
                                    i.setAction(Intent.ACTION_SEND);
                                    i.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareapp));
                                    i.setType("text/plain");
                                    // createChooser with a null title wraps the send intent, so
                                    // the system shows a picker of apps that accept text/plain
                                    // instead of going straight to a default.
                                    Intent shareIntent = Intent.createChooser(i, null);
                                    startActivity(shareIntent);
                                }
                            });
                    AlertDialog alert = alertDialog.create();

                    alert.show();
                } else if (position == 1) {
                    // Each social entry builds an ACTION_VIEW intent from a fixed address and lets
                    // the system choose the handling app; the toast is shown after startActivity
                    // returns.
                    Uri uri = Uri.parse("https://web.facebook.com/studyhubpage");
                    Intent gsi = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(gsi);
                    Toast.makeText(getContext(), "Follow Us on Facebook!", Toast.LENGTH_LONG).show();
                } else if (position == 2) {

                    Uri uri = Uri.parse("https://twitter.com/studyhub_");
                    Intent gsi = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(gsi);
                    Toast.makeText(getContext(), "Follow Us on Twitter", Toast.LENGTH_LONG).show();
                } else if (position == 3) {

                    Uri uri = Uri.parse("https://www.instagram.com/studyhub/");
                    Intent gsi = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(gsi);
                    Toast.makeText(getContext(), "Follow Us on Instagram!", Toast.LENGTH_LONG).show();
                } else if (position == 4) {

                    Uri uri = Uri.parse("https://www.tiktok.com/@studyhub?");
                    Intent gsi = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(gsi);
                    Toast.makeText(getContext(), "Follow Us on TikTok!", Toast.LENGTH_LONG).show();
                }else if (position == 5) {

                    Uri uri = Uri.parse("https://www.youtube.com/channel/UC0000000000000000000000");
                    Intent gsi = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(gsi);
                    Toast.makeText(getContext(), "Subscribe to my Youtube Channel!", Toast.LENGTH_LONG).show();
                } else if (position == 6) {
                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setTitle(R.string.policyh);
                    alertDialog.setMessage(R.string.policyc);

                    alertDialog.setNeutralButton("Read Online",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Uri uri = Uri.parse("https://studyhub.example/care-center/");
                                    Intent gsi = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(gsi);
                                    Toast.makeText(getContext(), "Opening Policy on your Browser - Internet Connection needed!", Toast.LENGTH_LONG).show();

                                }
                            });
                    // setCancelable is called after the button here, unlike at position 0; the
                    // order of builder calls does not change the dialog that create produces.
                    alertDialog.setCancelable(true);

                    final AlertDialog alert = alertDialog.create();


                    alert.show();
                } else if (position == 7) {
                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setTitle(R.string.faqsh);
                    alertDialog.setMessage(R.string.faqsc);

                    alertDialog.setNeutralButton("Carecenter",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Uri uri = Uri.parse("https://studyhub.example/");
                                    Intent gsi = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(gsi);
                                    Toast.makeText(getContext(), "Opening On Browser - Internet Connection needed!", Toast.LENGTH_LONG).show();
                                }
                            });
                    alertDialog.setCancelable(true);

                    final AlertDialog alert = alertDialog.create();


                    alert.show();
                } else if (position == 8) {
                    // Unlike the other link entries, this one shows no toast after opening the
                    // store page.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000");
                    Intent gsi = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(gsi);
                }
            }
        });

        // The returned view becomes the fragment's content, and listView keeps a reference into it
        // for the click handling above.
        return view;
    }

}
