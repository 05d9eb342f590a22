/*
 * Keeps a card number typed into the field grouped in fours with a space between groups, and gives
 * the number back without spaces. The inner watcher works across the three callbacks of one edit.
 * Before the change it counts the old spaces and empties its buffer. During the change it copies
 * the new text and decides whether to regroup. Afterwards it rebuilds the spaced string, moves the
 * cursor past any spaces gained and writes the text back.
 */
package com.belralor.taxidriver.account.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 银行卡号输入框
 */

public final class BankCardEditText extends AppCompatEditText {
    public BankCardEditText(Context context) {
        super(context);
        addFormatWatcher();
    }

    public BankCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addFormatWatcher();
    }

    private void addFormatWatcher(){
        addTextChangedListener(new BankCardFormatWatcher());
    }

    /**
     * Null and empty text both give ""; otherwise every space is stripped, so "6222 0212" gives
     * "62220212".
     */
    public String getBankCardNoWithoutSpace(){
        Editable text = getText();
        if(text == null || TextUtils.isEmpty(text.toString())){
            return "";
        }
        else {
            return text.toString().replace( " ", "" );
        }
    }

    public class BankCardFormatWatcher implements TextWatcher{

        public int previousLength = 0, previousSpaceCount = 0, cursorPosition = 0;
        /**
         * formatPending carries the decision from onTextChanged to afterTextChanged; selfUpdating
         * is true only while the watcher's own setText runs.
         */
        public boolean formatPending = false, selfUpdating = false;

        public StringBuffer digitsBuffer = new StringBuffer(  );

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousLength = s.length();
            if(digitsBuffer.length() > 0){
                digitsBuffer.delete( 0, digitsBuffer.length() );
            }
            previousSpaceCount = 0;
            for(int i = 0; i < s.length(); i++){
                if(s.charAt( i ) == ' '){
                    previousSpaceCount++;
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int afterLength = s.length();
            digitsBuffer.append( s.toString() );
            // Regrouping needs a changed length above four, so typing the fifth digit of "12345"
            // is the first edit to add a space; during the watcher's own setText the flag forces
            // this off, so the nested callbacks leave the text alone.
            if(afterLength != previousLength && afterLength > 4  && !selfUpdating){
                formatPending = true;
            }
            else {
                formatPending = false;
            }
        }
        @Override
        public void afterTextChanged(Editable s) {
            if(formatPending){
                cursorPosition = getSelectionEnd();
                int digitIndex = 0;
                while ( digitIndex < digitsBuffer.length()){
                    if(digitsBuffer.charAt( digitIndex) == ' '){
                        digitsBuffer.deleteCharAt( digitIndex );
                        continue;
                    }
                    digitIndex ++;
                }
                int spaceCount = 0;
                // Each insert shifts later characters, so the fixed indices already count earlier
                // spaces: sixteen digits become "1234 5678 9012 3456", with no trailing space
                // because index 19 equals the length and ends the loop.
                for(int index = 0; index < digitsBuffer.length(); ++index){
                    if ( index == 4 || index == 9 || index == 14 || index == 19 ) {
                        digitsBuffer.insert( index,' ' );
                        spaceCount ++;
                    }
                }
                // Typing 5 after "1234" leaves the cursor at 5 with one space gained, so it moves
                // to 6, after the digit; when spaces are lost it stays put and is only clamped
                // below.
                if(spaceCount > previousSpaceCount){
                    cursorPosition += spaceCount - previousSpaceCount;
                }
                String resultStr = digitsBuffer.toString();

                if(cursorPosition > resultStr.length()){
                    cursorPosition = resultStr.length();
                }
                else if(cursorPosition < 0){
                    cursorPosition = 0;
                }
                selfUpdating = true;
                setText( resultStr );
                selfUpdating = false;
                Editable editable = getText();
                try {
                    Selection.setSelection( editable, cursorPosition);
                }catch (Exception ignored){}
            }
        }
    }
}
