/*
 * Keeps a mobile number typed into the field grouped as three characters, a space, four more, a
 * space and the rest, and gives the number back without spaces. Its watcher records the old length
 * and space count before each edit and copies the new text into a buffer. Once the edit lands, it
 * strips and re-inserts the spaces, shifts the cursor past spaces gained and writes the result
 * back. A flag set around its own setText stops that write from being regrouped again.
 */
package com.belralor.taxidriver.account.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public final class MobilePhoneEditText extends AppCompatEditText {
    public MobilePhoneEditText(Context context) {
        super(context);
        addFormatWatcher();
    }

    public MobilePhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addFormatWatcher();
    }

    private void addFormatWatcher(){
        addTextChangedListener(new MobilePhoneFormatWatcher());
    }

    /**
     * Null and empty text both give ""; otherwise all spaces are removed, so "138 1234 5678" gives
     * "13812345678".
     */
    public String getMobilePhoneNoWithoutSpace(){
        Editable text = getText();
        if(text == null || TextUtils.isEmpty(text.toString())){
            return "";
        }
        else {
            return text.toString().replace( " ", "" );
        }
    }

    public class MobilePhoneFormatWatcher implements TextWatcher{

        public int previousLength = 0, previousSpaceCount = 0, cursorPosition = 0;
        /**
         * formatPending passes the onTextChanged decision on to afterTextChanged; selfUpdating is
         * true only during the watcher's own setText.
         */
        public boolean formatPending = false, selfUpdating = false;

        public final StringBuffer digitsBuffer = new StringBuffer(  );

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
            // A changed length above three is needed, so the fourth digit of "1381" is the first
            // edit that adds a space; while selfUpdating is set the nested callbacks leave
            // formatPending false.
            if(afterLength != previousLength && afterLength > 3  && !selfUpdating){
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
                for(int index = 0; index < digitsBuffer.length(); ++index){
                    // Spaces go only at indices 3 and 8, the second counting the first insert:
                    // "13812345678" becomes "138 1234 5678", and any digits past eleven stay in
                    // the last group, so twelve digits give "138 1234 56789".
                    if ( index == 3 || index == 8 ) {
                        digitsBuffer.insert( index,' ' );
                        spaceCount ++;
                    }
                }
                // Typing 1 after "138" leaves the cursor at 4 with one space gained, so it moves
                // to 5; deleting never moves it back, only the clamp below limits it.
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
                Selection.setSelection( editable, cursorPosition);
            }
        }
    }
}
