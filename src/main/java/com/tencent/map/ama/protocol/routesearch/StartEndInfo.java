/*
 * Describes a route start or end as a JCE struct: direction text, distance, a nested SimpleXPInfo
 * and two more strings under tags 0 to 4. readFrom and writeTo must keep the same tag for each
 * field, because renumbering one side breaks decoding of data written by the other. The nested
 * struct is decoded through SimpleXPInfo's own readFrom, with the static xpinfo$$ as the type
 * template.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class StartEndInfo extends JceStruct implements Cloneable {

	// 方向
	public String dir = "";
	// 距离
	public int distance = 0;
	// 起点、终点位置XP
	public SimpleXPInfo xpinfo = null;
	public String sText = "";
	public String stream_info = "";

	public StartEndInfo() {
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

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.dir, "dir");
		_ds.display(this.distance, "distance");
		_ds.display(this.xpinfo, "xpinfo");
		_ds.display(this.sText, "sText");
		_ds.display(this.stream_info, "stream_info");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.dir, true);
		_ds.displaySimple(this.distance, true);
		_ds.displaySimple(this.xpinfo, true);
		_ds.displaySimple(this.sText, true);
		_ds.displaySimple(this.stream_info, false);
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		// Fields are compared in declaration order, the int with valuesEqual and the references
		// with objectsEqual, and the check stops at the first mismatch.
		StartEndInfo t = (StartEndInfo) o;
		return (JceUtil.objectsEqual(this.dir, t.dir) && JceUtil.valuesEqual(this.distance, t.distance)
				&& JceUtil.objectsEqual(this.xpinfo, t.xpinfo) && JceUtil.objectsEqual(this.sText, t.sText) && JceUtil.objectsEqual(this.stream_info, t.stream_info));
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
		this.dir = _is.readString(0, false);
		// Passing the current distance as the default keeps its value (0 on a new instance) when
		// tag 1 is absent.
		this.distance = _is.read(this.distance, 1, false);

		this.xpinfo = (SimpleXPInfo) _is.readStruct(xpinfo$$, 2, false);
		this.sText = _is.readString(3, false);
		this.stream_info = _is.readString(4, false);
	}

	public void writeTo(JceOutputStream _os) {
		if (null != this.dir) {
			_os.write(this.dir, 0);
		}
		// distance is a primitive and is always written, while each reference field is written
		// only when it is non-null.
		_os.write(this.distance, 1);
		if (null != this.xpinfo) {
			_os.write(this.xpinfo, 2);
		}
		if (null != this.sText) {
			_os.write(this.sText, 3);
		}
		if (null != this.stream_info) {
			_os.write(this.stream_info, 4);
		}
	}

	static public SimpleXPInfo xpinfo$$ = new SimpleXPInfo();

}
