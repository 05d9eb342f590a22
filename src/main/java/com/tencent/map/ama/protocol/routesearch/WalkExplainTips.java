/*
 * Holds one walking-route tip as a JCE struct: a tipsType code and three strings under tags 0 to
 * 3. writeTo always emits tipsType and emits each string only when it is non-null. readFrom reads
 * all four fields as optional, in the same tag order. clone returns super.clone(); if
 * CloneNotSupportedException is caught, o stays null and is returned.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

@SuppressWarnings("serial")
public final class WalkExplainTips extends JceStruct implements Cloneable {

	public int tipsType = 0;

	// 标题文案
	public String title = "";

	// 主文文案
	public String content = "";

	// 卡片描述
	public String card_text = "";

	public WalkExplainTips() {
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tipsType, "tipsType");
		_ds.display(this.title, "title");
		_ds.display(this.content, "content");
		_ds.display(this.card_text, "card_text");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Values are written without names, and only card_text, the last field, gets false.
		_ds.displaySimple(this.tipsType, true);
		_ds.displaySimple(this.title, true);
		_ds.displaySimple(this.content, true);
		_ds.displaySimple(this.card_text, false);
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		WalkExplainTips t = (WalkExplainTips) o;
		return (JceUtil.valuesEqual(this.tipsType, t.tipsType)
				&& JceUtil.objectsEqual(this.title, t.title)
				&& JceUtil.objectsEqual(this.content, t.content) && JceUtil.objectsEqual(this.card_text,
				t.card_text));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public void readFrom(JceInputStream _is) {
		this.tipsType = _is.read(this.tipsType, 0, false);
		// Unlike tipsType, the strings take no default argument, so their value after decoding
		// comes only from readString.
		this.title = _is.readString(1, false);
		this.content = _is.readString(2, false);
		this.card_text = _is.readString(3, false);
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.tipsType, 0);
		if (null != this.title) {
			_os.write(this.title, 1);
		}
		if (null != this.content) {
			_os.write(this.content, 2);
		}
		if (null != this.card_text) {
			_os.write(this.card_text, 3);
		}
	}

}
