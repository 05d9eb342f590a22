/*
 * Fills a verification code into an EditText from an incoming SMS. On each change notification it
 * reads the newest unread inbox message. If that message has a fixed marker text, arrived after
 * the recorded start time and contains exactly four digits, those digits go into the EditText and
 * message 1 is sent to the handler. The start time is set at construction and can be moved forward
 * with resetDate, so earlier messages are ignored. The observer must be registered with a content
 * resolver to receive changes.
 */
package com.belralor.taxidriver.login.util;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 读取短信验证码并自动填充验证码
 */
public class SmsContentUtil extends ContentObserver
{


    public static final String SMS_URI_INBOX = "content://sms/inbox";

    private Activity activity = null;
    private EditText verifyText = null;
    private Handler handler = null;
    /**
     * Millisecond timestamp kept as a decimal string, compared as text with the SMS date column.
     */
    private String startDate;


    public SmsContentUtil(Activity activity,Handler handler, EditText verifyText)
    {
        super(handler);
        this.activity = activity;
        this.verifyText = verifyText;
        this.handler = handler;
        startDate=""+ new Date().getTime();
    }

    /**
     * Calling this before requesting a new code stops an earlier code message from being filled in
     * again.
     */
    public void resetDate(){
        startDate=""+ new Date().getTime();
    }

    @Override
    public void onChange(boolean selfChange)
    {
        super.onChange(selfChange);
        Cursor cursor = null;
        try
        {
            // Only unread messages are returned, newest first, so the first row is the latest
            // unread message.
            cursor = activity.getContentResolver().query(Uri.parse(SMS_URI_INBOX), new String[]
                            { "_id", "address", "body", "read","date" }, "read=?", new String[]
                            { "0" }, "date desc");
            if (cursor != null)
            {// 如果短信为未读模式
                cursor.moveToFirst();
                if (cursor.moveToFirst())
                {
                    String smsbody = cursor.getString(cursor.getColumnIndex("body"));
                    String date = cursor.getString(cursor.getColumnIndex("date"));
                    if (smsbody==null || !smsbody.contains("【嘀嗒出租车】")){
                        return;
                    }
                    // Compares as strings: with equal digit counts "1500" sorts after "1200", so
                    // only messages dated after startDate pass.
                    if(date.compareTo(startDate)>0){
                        String num = drawNum(smsbody);
                        // Exactly four digits are required; a body with any other digits yields a
                        // longer string and is skipped.
                        if (num != null && num.length()==4)
                        {
                            verifyText.setText(num);
                            verifyText.setSelection(
                                    verifyText.getText().toString().trim().length());
                            if (handler != null)
                                handler.sendEmptyMessage(1);
                        }
                    }
                }
            }
        } catch (Exception e)
        {

            // A SecurityException here means reading SMS was refused, so the user is asked to
            // check the permission in system settings.
            if(e instanceof SecurityException){
                Toast.makeText(activity,"自动读取短信权限可能被关闭，请您检查一下相关系统设置",Toast.LENGTH_SHORT).show();
            }
            e.printStackTrace();
        }finally{
            if(cursor != null){
                try{
                    cursor.close();
                }catch(Exception e){

                }
            }
        }

    }


    /**
     * 从短信Body 中提取数字
     */
    private String drawNum(String smsbody)
    {
        // Removes every non-digit and joins all digit groups, so "code 1234, valid 5 min" gives
        // "12345".
        Pattern p = Pattern.compile("[^0-9]");
        Matcher matcher = p.matcher(smsbody);
        String verifyCode = matcher.replaceAll("");
        return verifyCode;
    }

}
