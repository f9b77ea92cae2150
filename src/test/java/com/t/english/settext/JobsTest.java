/*
 * Robolectric tests that walk the app as a user would: from MainActivity to the paper list, then
 * to a Display screen for one paper. next() builds each screen from the intent the previous one
 * actually started. Dialogs are found by their visible text through find(). tap() clicks a button,
 * then idles the main looper so any follow-up dialog or intent exists before the next check. Most
 * checks read ShadowDialog's latest dialog, ShadowToast's latest toast and the shadow's next
 * started intent, so each check reads what the action just before it produced.
 */
package com.t.english.settext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.NavUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Compared with assertEquals, so the toast must match this text character for character.
     */
    private static final String INVALID =
            "Invalid Key. Either use Default Key (1234) or Donate 100+ to receive a Full Access key";
    /**
     * Toast expected after the gift dialog's Sample PDF and learn More buttons open a link.
     */
    private static final String DONATE = "Donate Now for Complete Marking Scheme";

    private static MainActivity start() {
        // setup() runs create, start and resume, so the layout and click listeners exist before
        // any click.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The activity that {@code from} started last, built from the intent it really sent. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the recorded intent. If nothing was started it returns
        // null, and getComponent() then fails the test with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Passing the real intent lets the new screen read its extras, such as Display's "key".
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static paper papers() {
        MainActivity main = start();
        main.findViewById(R.id.pastpapers).performClick();
        return next(main, paper.class).get();
    }

    private static ActivityController<Display> open(paper list, int row) {
        ListView rows = list.findViewById(R.id.listpaper);
        // The view is null and the id equals the position, so the list's item listener has only
        // the position and id to act on.
        rows.performItemClick(null, row, row);
        return next(list, Display.class);
    }

    private static void menu(Activity activity, int id) {
        // The activity inflates its own menu resource into the RoboMenu. findItem(id) returns null
        // if that id is not in it.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(id));
    }

    private static View find(View view, String text) {
        // Depth-first search for an exact text match; Buttons are TextViews, so button labels
        // match too. contentEquals compares styled CharSequence text by content. The search
        // returns null when nothing matches, so tap() would then throw.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog on top, checked to show {@code title}. */
    private static Dialog dialog(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Guards against the latest dialog being one that an earlier step already dismissed.
        assertTrue(dialog.isShowing());
        // The title doubles as the failure message, so a failure names the text that was missing.
        assertNotNull(title, find(dialog.getWindow().getDecorView(), title));
        return dialog;
    }

    private static void tap(Dialog dialog, String button) {
        find(dialog.getWindow().getDecorView(), button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertView(Activity from, String uri, String toast) {
        // Consumes the next started intent and checks that it is ACTION_VIEW with exactly this
        // data string. A null toast skips the toast check, for links that show none.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
        if (toast != null) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Robolectric carries out no navigateUpTo: the up arrow is handled, toward the manifest's parent. */
    private static void assertUp(Activity from, Class<?> parent) {
        // clickMenuItem is true only if the activity handled the home item.
        assertTrue(shadowOf(from).clickMenuItem(android.R.id.home));
        // getParentActivityIntent reads the parent activity declared in the manifest.
        assertEquals(parent.getName(), NavUtils.getParentActivityIntent(from).getComponent().getClassName());
    }

    private static void enterKey(Activity activity, String key) {
        // Reopens the key dialog from the donate menu item, types the key and taps Access.
        menu(activity, R.id.action_donate);
        Dialog dialog = dialog("Marking Scheme");
        EditText editText = dialog.findViewById(R.id.editText);
        editText.setText(key);
        tap(dialog, "Access");
    }

    /** R.string.engN, the title of paper N. */
    private static String title(Activity activity, int n) {
        // For n = 7 the name is "eng7". getIdentifier gives 0 for an unknown name, and
        // getString(0) then throws, failing the test.
        return activity.getString(activity.getResources().getIdentifier("eng" + n, "string", activity.getPackageName()));
    }

    private static Activity[] screens() {
        paper list = papers();
        // Index 0 is the list and index 1 is paper 0's Display. Both carry the same menus, and
        // defaultKeyOpensTheGiftDialog pairs each index with its own expected links.
        return new Activity[] {list, open(list, 0).get()};
    }

    @Test
    public void startShowsActionBarSettingsAndWayToPapers() {
        MainActivity main = start();
        assertTrue(main.getSupportActionBar().isShowing());
        ListView settings = main.findViewById(R.id.listsetting);
        // Nine rows, matching rows 0 to 8 clicked in settingsRowsOpenTheirDialogsAndLinks.
        assertEquals(9, settings.getAdapter().getCount());
        main.findViewById(R.id.pastpapers).performClick();
        next(main, paper.class);
    }

    @Test
    public void pastPapersListsEachPaperInOrderAndGoesUp() {
        paper list = papers();
        assertEquals("Past Papers", list.getSupportActionBar().getTitle());
        ListView rows = list.findViewById(R.id.listpaper);
        // Papers eng0 to eng20, shown in row order.
        assertEquals(21, rows.getAdapter().getCount());
        for (int n = 0; n < 21; n++) {
            assertEquals(title(list, n), rows.getAdapter().getItem(n));
        }
        assertUp(list, MainActivity.class);
    }

    @Test
    public void rowOpensItsPaperWithTitleAndAdAndGoesUp() throws Exception {
        paper list = papers();
        // The first, a middle and the last row.
        for (int n : new int[] {0, 7, 20}) {
            ActivityController<Display> controller = open(list, n);
            Display display = controller.get();
            assertEquals(n, display.getIntent().getIntExtra("key", -1));
            WebView web = display.findViewById(R.id.webpaper);
            assertEquals("file:///android_asset/papers/eng" + n + ".html", shadowOf(web).getLastLoadedUrl());
            // Opening the asset throws IOException if the file is not packaged, so this checks the
            // file exists as well as the URL.
            display.getAssets().open("papers/eng" + n + ".html").close();
            assertEquals(title(display, n), display.getTitle().toString());
            assertUp(display, paper.class);
            // Drives Display through its remaining lifecycle so a throwing callback fails the
            // test, and ends this screen before the next row.
            controller.pause().resume().pause().stop().destroy();
        }
    }

    @Test
    public void grammarDialogOffersTheStoreWhenTheAppIsMissing() {
        // With no grammar app installed the launch fails, and the App not found dialog sends the
        // user to the store page.
        for (Activity screen : screens()) {
            menu(screen, R.id.action_settings);
            tap(dialog("English Grammar"), "Open Grammar APP");
            tap(dialog("App not found"), "[AD] Install");
            assertView(screen, "https://play.google.com/store/apps/details?id=com.t.english", null);
        }
    }

    @Test
    public void grammarDialogLaunchesTheInstalledApp() {
        // An activity with a MAIN/LAUNCHER filter under that package makes the package manager
        // report the app as installed and launchable.
        ComponentName grammar = new ComponentName("com.t.english", "com.t.english.MainActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        Activity[] screens = screens();
        // Registered once, since both screens belong to the same application and share its package
        // manager.
        shadowOf(screens[0].getPackageManager()).addActivityIfNotPresent(grammar);
        shadowOf(screens[0].getPackageManager()).addIntentFilterForActivity(grammar, filter);
        for (Activity screen : screens) {
            menu(screen, R.id.action_settings);
            tap(dialog("English Grammar"), "Open Grammar APP");
            assertEquals(grammar, shadowOf(screen).getNextStartedActivity().getComponent());
        }
    }

    @Test
    public void defaultKeyOpensTheGiftDialog() {
        Activity[] screens = screens();
        // One row per screen index: sample PDF link, copied till number, toast text and learn-more
        // link.
        String[][] expected = {
                {"https://files.studycorner.example/2021/12/english-settexts-sample.pdf",
                        "1000001", "Study Corner | Till 1000001 Copied.", "https://studycorner.example/donate/"},
                {"https://files.studyhub.example/2021/12/english-settexts-sample.pdf",
                        "0000000", "Study Hub | Till 0000000 Copied.", "https://studyhub.example/donate/"}};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = screens[i];
            // The gift dialog is reopened before each button, so each button is tried from a
            // freshly shown dialog.
            enterKey(screen, "1234");
            tap(dialog("100+ Bob! Gift"), "Sample PDF");
            assertView(screen, expected[i][0], DONATE);
            enterKey(screen, "1234");
            tap(dialog("100+ Bob! Gift"), "Copy Till to Donate");
            ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
            // The first item of the primary clip holds the copied till number.
            assertEquals(expected[i][1], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(expected[i][2], ShadowToast.getTextOfLatestToast());
            enterKey(screen, "1234");
            tap(dialog("100+ Bob! Gift"), "learn More");
            assertView(screen, expected[i][3], DONATE);
        }
    }

    @Test
    public void otherKeysShowTheInvalidKeyToast() {
        for (Activity screen : screens()) {
            // An empty key, a wrong key and the default key with a leading space: only the exact
            // text "1234" opens the gift dialog.
            for (String key : new String[] {"", "9999", " 1234"}) {
                // Clears earlier toasts, so the check cannot pass on one left over from a previous
                // key.
                ShadowToast.reset();
                enterKey(screen, key);
                assertEquals(INVALID, ShadowToast.getTextOfLatestToast());
                // The key dialog must be closed after an invalid key.
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
            }
        }
    }

    @Test
    public void settingsRowsOpenTheirDialogsAndLinks() {
        MainActivity main = start();
        ListView settings = main.findViewById(R.id.listsetting);

        settings.performItemClick(null, 0, 0);
        tap(dialog(main.getString(R.string.action_settings)), "Share App Link");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(main.getString(R.string.shareapp), share.getStringExtra(Intent.EXTRA_TEXT));

        String[][] links = {
                {"https://web.facebook.com/studyhubpage", "Follow Us on Facebook!"},
                {"https://twitter.com/studyhub_", "Follow Us on Twitter"},
                {"https://www.instagram.com/studyhub/", "Follow Us on Instagram!"},
                {"https://www.tiktok.com/@studyhub?", "Follow Us on TikTok!"},
                {"https://www.youtube.com/channel/UC0000000000000000000000", "Subscribe to my Youtube Channel!"}};
        // Rows 1 to 5 map to links[row - 1]; each opens its link straight away with a toast, and
        // no dialog.
        for (int row = 1; row <= 5; row++) {
            settings.performItemClick(null, row, row);
            assertView(main, links[row - 1][0], links[row - 1][1]);
        }

        settings.performItemClick(null, 6, 6);
        tap(dialog(main.getString(R.string.policyh)), "Read Online");
        assertView(main, "https://studyhub.example/care-center/",
                "Opening Policy on your Browser - Internet Connection needed!");

        settings.performItemClick(null, 7, 7);
        tap(dialog(main.getString(R.string.faqsh)), "Carecenter");
        assertView(main, "https://studyhub.example/", "Opening On Browser - Internet Connection needed!");

        settings.performItemClick(null, 8, 8);
        // The last row opens the store developer page and shows no toast, hence the null.
        assertView(main, "https://play.google.com/store/apps/dev?id=0000000000000000000", null);
    }
}
