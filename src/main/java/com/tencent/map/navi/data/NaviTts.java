/*
 * Holds one text-to-speech item: text, asset path, priority and voice type. The text and path
 * start as "", and their setters turn null into "", so neither field becomes null through a
 * setter.
 */
package com.tencent.map.navi.data;

public class NaviTts
{
  public String mAssetPath = "";
  public int mPriority;
  public String mText = "";
  public int mVoiceType;

  public String getAssetPath()
  {
    return this.mAssetPath;
  }

  public int getPriority()
  {
    return this.mPriority;
  }

  public String getText()
  {
    return this.mText;
  }

  public int getVoiceType()
  {
    return this.mVoiceType;
  }

  public void setAssetPath(String assetPath)
  {
    if (assetPath == null)
    {
      this.mAssetPath = "";
      return;
    }
    this.mAssetPath = assetPath;
  }

  public void setPriority(int priority)
  {
    this.mPriority = priority;
  }

  public void setText(String text)
  {
    if (text == null)
    {
      this.mText = "";
      return;
    }
    this.mText = text;
  }

  public void setVoiceType(int voiceType)
  {
    this.mVoiceType = voiceType;
  }

  public String toString()
  {
    // Leaves out mVoiceType, so two items that differ only in voice type print the same.
    return "Tts{text: " + this.mText + ", assetPath: " + this.mAssetPath + ", priority: " + this.mPriority + "}";
  }
}
