/*
 * Robolectric tests that drive MainActivity through its buttons, input field and options menu and
 * check what it shows or starts. Before each test, start() builds a fresh activity and looks up
 * the input field, so no text, toast or started intent carries over between tests. The helpers
 * press views by id in order, read a text view's string, and take the next intent the activity
 * started from its shadow. Tests cover cursor editing, the trigonometric results and their
 * inverses, the toasts for unusable input, and the intents behind the menu items and the more-apps
 * button.
 */
package com.galdevex.trigonometriccalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private EditText field;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so the layout and menu
        // exist before any view is looked up or clicked.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        field = activity.findViewById(R.id.etFirst);
    }

    /**
     * Ids are clicked in the order given, so a call types a number left to right.
     */
    private void click(int... ids) {
        for (int id : ids) activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each call consumes one recorded intent, so a test that starts two activities reads them in
     * the order they were started.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsLabelledViewsAndNoSoftKeyboard() {
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(activity.findViewById(R.id.tvResult));
        assertNotNull(activity.findViewById(R.id.tvResultInverse));
        int[] buttons = {R.id.btnZero, R.id.btnOne, R.id.btnTwo, R.id.btnThree, R.id.btnFour, R.id.btnFive,
                R.id.btnSix, R.id.btnSeven, R.id.btnEight, R.id.btnNine, R.id.btnPoint, R.id.btnDel,
                R.id.btnReset, R.id.sin, R.id.cos, R.id.tan, R.id.btnMoreApps};
        for (int id : buttons) assertFalse(text(id).isEmpty());
        // The field must not raise the system keyboard, since input comes from the on-screen
        // buttons.
        assertFalse(field.getShowSoftInputOnFocus());
    }

    @Test
    public void digitsGoInAtTheCursorDelRemovesAndResetClears() {
        click(R.id.btnOne, R.id.btnTwo, R.id.btnPoint, R.id.btnThree);
        assertEquals("12.3", field.getText().toString());
        // Putting the cursor after the first character shows that digits go in at the cursor, not
        // at the end: "12.3" becomes "192.3".
        field.setSelection(1);
        click(R.id.btnNine);
        assertEquals("192.3", field.getText().toString());
        // Del removes the character before the cursor, which now follows the 9, so the text
        // returns to "12.3".
        click(R.id.btnDel);
        assertEquals("12.3", field.getText().toString());
        // Pressing sin first fills both result views, so the empty joined string proves that reset
        // cleared the field and both results.
        click(R.id.sin, R.id.btnReset);
        assertEquals("", field.getText().toString() + text(R.id.tvResult) + text(R.id.tvResultInverse));
    }

    // 0.5 is exact as a float, so the shown texts are those of the results narrowed to float
    private void assertShown(int button, double result, double inverse) {
        // The field is empty at this point because every test starts from a new activity, so the
        // typed value is exactly "0.5".
        click(R.id.btnZero, R.id.btnPoint, R.id.btnFive, button);
        assertEquals(String.valueOf((float) result), text(R.id.tvResult));
        assertEquals(String.valueOf((float) inverse), text(R.id.tvResultInverse));
    }

    @Test
    public void sinShowsSineAndArcsine() {
        assertShown(R.id.sin, Math.sin(0.5), Math.asin(0.5));
    }

    @Test
    public void cosShowsCosineAndArccosine() {
        assertShown(R.id.cos, Math.cos(0.5), Math.acos(0.5));
    }

    @Test
    public void tanShowsTangentAndArctangent() {
        assertShown(R.id.tan, Math.tan(0.5), Math.atan(0.5));
    }

    private void assertViewStarted(String address) {
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(address, intent.getDataString());
    }

    @Test
    public void moreAppsOpensTheStorePage() {
        click(R.id.btnMoreApps);
        assertViewStarted("https://play.google.com/store/apps/developer?id=Example+Developer");
    }

    // selects the menu item, checks the chooser it starts and returns the intent offered in it
    private Intent chosen(int item, String title) {
        // The menu item is clicked through the activity shadow, with no menu opened on screen.
        shadowOf(activity).clickMenuItem(item);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void feedbackOffersAnEmail() {
        Intent email = chosen(R.id.feedback, "Send Email");
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:feedback@app-support.example", email.getDataString());
        assertEquals("Write your valueable feedback.", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheMarketPage() {
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertViewStarted("market://details?id=com.galdevex.trigonometriccalculator");
        // with no app for market: but a browser, the store page opens in the browser
        String page = "https://play.google.com/store/apps/details?id=com.galdevex.trigonometriccalculator";
        // Once activity checking is on, an intent that no registered activity resolves cannot
        // start. Here only the page intent resolves, so the market intent fails and the page must
        // be the intent that was started.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(page)), new ResolveInfo());
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertViewStarted(page);
    }

    @Test
    public void shareSendsTheStoreAddress() {
        Intent share = chosen(R.id.share, "choose one");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Linear Equations", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.galdevex.trigonometriccalculator"));
    }

    @Test
    public void emptyOrLonePointInputAsksForAValue() {
        // Both the empty text and a lone point are treated as no value, for each of the three
        // functions.
        for (String input : new String[] {"", "."}) {
            field.setText(input);
            for (int button : new int[] {R.id.sin, R.id.cos, R.id.tan}) {
                // Clearing the toast record before each click makes the latest toast the one this
                // click produced.
                ShadowToast.reset();
                click(button);
                assertEquals("Enter value first", ShadowToast.getTextOfLatestToast());
                assertEquals("", text(R.id.tvResult) + text(R.id.tvResultInverse));
            }
        }
    }

    @Test
    public void pointIsCheckedWhileTheFieldHasFocus() {
        // The point checks are exercised with the field focused. On an empty field the first point
        // is refused with "Enter value first".
        field.requestFocus();
        click(R.id.btnPoint);
        assertEquals("Enter value first", ShadowToast.getTextOfLatestToast());
        // After "1." a second point is refused with "Not Valid", and the field keeps "1.".
        click(R.id.btnOne, R.id.btnPoint, R.id.btnPoint);
        assertEquals("Not Valid", ShadowToast.getTextOfLatestToast());
        assertEquals("1.", field.getText().toString());
    }

    @Test
    public void inverseOutOfRangeShowsNaN() {
        // The arcsine is defined only on [-1, 1], so Math.asin(2) is NaN and its string form is
        // "NaN".
        click(R.id.btnTwo, R.id.sin);
        assertEquals("NaN", text(R.id.tvResultInverse));
    }
}
