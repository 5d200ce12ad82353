/*
 * Runs a one-field trigonometry calculator. Digit, point and delete buttons edit the number field
 * through add_string_break. The sin, cos and tan buttons read that field with parseInput and show
 * the function and its inverse from TrigonometryCalc in two result views. init wires every button
 * to this activity's onClick, and it must run after setContentView so the views exist. The system
 * keyboard is suppressed, so the on-screen buttons are the input source while the field keeps its
 * cursor. The options menu hands feedback, rating and sharing to outside apps.
 */
package com.galdevex.trigonometriccalculator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * tvResult shows the chosen function of the input, and tvResultInv shows the matching inverse
     * function of the same input.
     */
    private TextView tvResult,tvResultInv ;
    private EditText xValue ;
    private Button button0,button1,button2,button3,button4,button5,button6,button7,button8,button9
            ,btnPoint ,btnReset,btnDel,btnCos,btnSin,btnTan,btnApps ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, or every findViewById call there returns null.
        setContentView(R.layout.activity_main);

        init();

        // these line prevents appearing keypad ,
        hideSoftKeyboard() ;

    }

    private void init (){
        xValue = findViewById(R.id.etFirst) ;
        tvResult = findViewById(R.id.tvResult);
        tvResultInv = findViewById(R.id.tvResultInverse);

        button0 = findViewById(R.id.btnZero);
        button1 = findViewById(R.id.btnOne);
        button2 = findViewById(R.id.btnTwo);
        button3 = findViewById(R.id.btnThree);
        button4 = findViewById(R.id.btnFour);
        button5 = findViewById(R.id.btnFive);
        button6 = findViewById(R.id.btnSix);
        button7 = findViewById(R.id.btnSeven);
        button8 = findViewById(R.id.btnEight);
        button9 = findViewById(R.id.btnNine);
        btnPoint = findViewById(R.id.btnPoint);
        btnReset = findViewById(R.id.btnReset);
        btnDel =  findViewById(R.id.btnDel);

        btnCos = findViewById(R.id.cos);
        btnSin = findViewById(R.id.sin);
        btnTan = findViewById(R.id.tan);

        btnApps = findViewById(R.id.btnMoreApps);

        //  set action listeners
        button0.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        btnPoint.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnDel.setOnClickListener(this);

        btnCos.setOnClickListener(this);
        btnTan.setOnClickListener(this);
        btnSin.setOnClickListener(this);

        btnApps.setOnClickListener(this);

    }

    // these line prevents appearing keypad ,
    private void hideSoftKeyboard (){
        // On API 21 and up the field keeps focus and a cursor without opening the keyboard; older
        // versions fall back to making the text selectable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //REQUIRES api 21
            xValue.setShowSoftInputOnFocus(false);
        } else {
            xValue.setTextIsSelectable(true);
        }
    }

    // reads the entered value, or shows a hint and returns null if it is not a number
    private Float parseInput() {
        try {
            // Empty text or a lone "." fails to parse and ends in the catch, while "1.5" gives
            // 1.5f.
            return Float.parseFloat(String.valueOf(xValue.getText()));
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(), "Enter value first", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    @Override
    public void onClick(View view) {
        // Buttons are told apart by identity against the fields set in init, and a view matching
        // none of them does nothing.
        if (view == button0){
            add_string_break("0");
        } else if (view == button1){
            add_string_break("1");
        } else if (view == button2){
            add_string_break("2");
        } else if (view == button3){
            add_string_break("3");
        } else if (view == button4){
            add_string_break("4");
        } else if (view == button5){
            add_string_break("5");
        } else if (view == button6){
            add_string_break("6");
        } else if (view == button7){
            add_string_break("7");
        } else if (view == button8){
            add_string_break("8");
        } else if (view == button9){
            add_string_break("9");
        }
        else if (view== btnPoint){
            // Both checks apply only while the field has focus: a second point, or a point typed
            // into empty text, is refused with a toast instead of being inserted.
            if (xValue.hasFocus() && xValue.getText().toString().contains(".")) {
                Toast.makeText(getApplicationContext(), "Not Valid", Toast.LENGTH_SHORT).show();
            } else
                if (xValue.hasFocus() && xValue.getText().toString().isEmpty()) {
                Toast.makeText(getApplicationContext(), "Enter value first", Toast.LENGTH_SHORT).show();
            }
            else {
                add_string_break(".");
            }
        }
        else if (view == btnReset){
            // Clears the input and both results together, so no stale result stays next to a new
            // number.
            xValue.setText("");
            tvResult.setText("");
            tvResultInv.setText("");
        } else if (view == btnDel ){
            add_string_break("del");
        }

        else if (view == btnSin){

            // Input is taken as radians, so 0.5 shows about 0.4794 here and about 0.5236 as the
            // inverse.
            Float first = parseInput();
            if (first == null) return;
            tvResult.setText(String.valueOf(TrigonometryCalc.sine(first)));
            tvResultInv.setText(String.valueOf(TrigonometryCalc.arcsin(first)));

        } else if (view == btnCos){

            // arcos gives NaN for inputs outside -1 to 1, and that shows as the text NaN; arcsin
            // in the sine branch behaves the same.
            Float first = parseInput();
            if (first == null) return;
            tvResult.setText(String.valueOf(TrigonometryCalc.cosine(first)));
            tvResultInv.setText(String.valueOf(TrigonometryCalc.arcos(first)));

        }else if (view == btnTan){

            Float first = parseInput();
            if (first == null) return;
            // arctan accepts any number, so only a failed parse can stop this branch.
            tvResult.setText(String.valueOf(TrigonometryCalc.tan(first)));
            tvResultInv.setText(String.valueOf(TrigonometryCalc.arctan(first)));
        }

        else if (view == btnApps){
            // Opens the developer's store listing in whatever app handles the link.
            Intent playStore = new Intent(Intent.ACTION_VIEW);
            playStore.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
            startActivity(playStore);    }

    }      // end of onclick override method

    //  Adding String break
    public void add_string_break(String value) {
        // Inserts value at the cursor and moves the cursor one place past it; for "del" it instead
        // removes the character before the cursor. Example: text "12", cursor 1, value "5" gives
        // "152" with the cursor at 2.
        EditText edittext = findViewById(R.id.etFirst);
        if (findViewById(R.id.etFirst).hasFocus()) {
            edittext = findViewById(R.id.etFirst);
        }
        // insert at the cursor, or at the end if there is no cursor
        int cursorPosition = edittext.getSelectionStart();
        // getSelectionStart returns -1 when the field has no selection, so input then goes to the
        // end of the text.
        if(cursorPosition<0) cursorPosition = edittext.getText().toString().length();

        if (value != "del") {
            String tempstr = edittext.getText().toString();
            tempstr = tempstr.substring(0, cursorPosition) + value
                    + tempstr.substring(cursorPosition, tempstr.length());
            edittext.setText(tempstr);
            // The +1 assumes a single-character value, which holds for every insert that onClick
            // makes.
            edittext.setSelection(cursorPosition+1);

        }
        else
        {
            String tempstr = edittext.getText().toString();
            // At cursor 0 both slices together cover the whole text, so delete leaves it unchanged
            // and the cursor stays at 0. At cursor 2 in "152" it gives "12" with the cursor at 1.
            tempstr = tempstr.substring(0, Math.max(cursorPosition-1, 0)) +
                    tempstr.substring(cursorPosition, tempstr.length());
            edittext.setText(tempstr);
            edittext.setSelection(Math.max(cursorPosition - 1, 0));
        }
    }


    // inflating menu
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }
    public boolean onOptionsItemSelected(MenuItem i) {
        // Each handled item still falls through to the superclass call, and that call's result is
        // returned.
        final int id = i.getItemId();
        switch (id) {

            case (R.id.feedback):
                // mailto with ACTION_SENDTO limits the chooser to email apps, and the body is
                // prefilled.
                Intent feedback = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@app-support.example"));
                feedback.putExtra(Intent.EXTRA_TEXT, "Write your valueable feedback.");
                startActivity(Intent.createChooser(feedback, "Send Email"));
                break;

            case (R.id.rate):
                // Without an installed app for the market: scheme, the store page opens in the browser.
                String market_url = "market://details?id=" + "com.galdevex.trigonometriccalculator";
                Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse(market_url));
                try {
                    startActivity(market);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.galdevex.trigonometriccalculator")));
                }
                break;

            case (R.id.share):
                // Plain-text share that carries the store link inside the message body, sent
                // through a chooser.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");

                intent.putExtra(Intent.EXTRA_SUBJECT, "Linear Equations");
                String url = "https://play.google.com/store/apps/details?id=" + "com.galdevex.trigonometriccalculator";
                intent.putExtra(Intent.EXTRA_TEXT, "\nFind easy solution to linear equations with this app. \n\n" + url + "\n\n");
                startActivity(Intent.createChooser(intent, "choose one"));
                break;
        }
        return super.onOptionsItemSelected(i);
    }

}
