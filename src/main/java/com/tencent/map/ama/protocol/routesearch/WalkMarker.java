/*
 * Marks a point along a walking route by distance, longitude, latitude and coor_start, encoded as
 * a JCE struct under tags 0 to 3. writeTo always writes all four primitives, and readFrom reads
 * them back under the same tags. equals compares the four fields in that order.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

@SuppressWarnings("serial")
public final class WalkMarker extends JceStruct implements Cloneable {

	public int distance = 0;
	public double longitude = 0;
	public double latitude = 0;
	public int coor_start = 0;

	public WalkMarker() {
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
		_ds.display(this.distance, "distance");
		_ds.display(this.longitude, "longitude");
		_ds.display(this.latitude, "latitude");
		_ds.display(this.coor_start, "coor_start");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.distance, true);
		_ds.displaySimple(this.longitude, true);
		_ds.displaySimple(this.latitude, true);
		_ds.displaySimple(this.coor_start, false);
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		WalkMarker t = (WalkMarker) o;
		return (JceUtil.valuesEqual(this.distance, t.distance)
				&& JceUtil.valuesEqual(this.longitude, t.longitude)
				&& JceUtil.valuesEqual(this.latitude, t.latitude) && JceUtil.valuesEqual(this.coor_start,
				t.coor_start));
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
		// Tags 0 to 2 are read with true, so the stream treats them as required. Only coor_start
		// at tag 3 is optional, and it keeps its current value when absent.
		this.distance = _is.read(this.distance, 0, true);
		this.longitude = _is.read(this.longitude, 1, true);
		this.latitude = _is.read(this.latitude, 2, true);
		this.coor_start = _is.read(this.coor_start, 3, false);
	}

	public void writeTo(JceOutputStream _os) {
		// Because writeTo emits every tag, the data it writes always carries the three fields that
		// readFrom requires.
		_os.write(this.distance, 0);
		_os.write(this.longitude, 1);
		_os.write(this.latitude, 2);
		_os.write(this.coor_start, 3);
	}

}
