/*
 * Carries one route point record as a JCE struct: an int src under tag 0, the svid string under
 * tag 1 and a Point under tag 2. writeTo and readFrom walk the same tags in the same order, so a
 * change to one side must be made on the other. display and displaySimple render the same three
 * fields for logging. The static point$$ instance is shared by every readFrom call as the template
 * for decoding tag 2.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Point;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class SimpleXPInfo extends JceStruct implements Cloneable {

	public int src = 0;

	public String svid = "";

	// 经纬度点
	public Point point = null;

	public SimpleXPInfo() {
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
		_ds.display(this.src, "src");
		_ds.display(this.svid, "svid");
		_ds.display(this.point, "point");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.src, true);
		_ds.displaySimple(this.svid, true);
		_ds.displaySimple(this.point, false);
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		SimpleXPInfo t = (SimpleXPInfo) o;
		return (JceUtil.valuesEqual(this.src, t.src) && JceUtil.objectsEqual(this.svid, t.svid) && JceUtil.objectsEqual(this.point, t.point));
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
		this.src = _is.read(this.src, 0, false);
		this.svid = _is.readString(1, false);

		// The shared point$$ only tells readStruct which struct type to build, and the result is
		// cast back to Point.
		this.point = (Point) _is.readStruct(point$$, 2, false);
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.src, 0);
		// Null references are skipped on write, so tags 1 and 2 can be absent, and readFrom reads
		// both as optional (false).
		if (null != this.svid) {
			_os.write(this.svid, 1);
		}
		if (null != this.point) {
			_os.write(this.point, 2);
		}
	}

	static public Point point$$ = new Point();

}
