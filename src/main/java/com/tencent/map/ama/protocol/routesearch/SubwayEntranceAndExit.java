/*
 * Holds one subway station entrance or exit as a JCE struct: station name, latitude, longitude and
 * exit name under tags 0 to 3. writeTo emits the fields in tag order and readFrom reads them back
 * in the same order, each as optional. display prints each field with its name, while
 * displaySimple prints only the values.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class SubwayEntranceAndExit extends JceStruct implements Cloneable {

	// 地铁站名
	public String subway_name = "";
	// 纬度
	public double lat = 0;
	// 经度
	public double lon = 0;
	// 出入口名称
	public String exit_name = "";

	public SubwayEntranceAndExit() {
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
		_ds.display(this.subway_name, "subway_name");
		_ds.display(this.lat, "lat");
		_ds.display(this.lon, "lon");
		_ds.display(this.exit_name, "exit_name");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.subway_name, true);
		_ds.displaySimple(this.lat, true);
		_ds.displaySimple(this.lon, true);
		// false is passed only for the last field, and true for each earlier one.
		_ds.displaySimple(this.exit_name, false);
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		SubwayEntranceAndExit t = (SubwayEntranceAndExit) o;
		return (JceUtil.objectsEqual(this.subway_name, t.subway_name)
				&& JceUtil.valuesEqual(this.lat, t.lat) && JceUtil.valuesEqual(this.lon, t.lon) && JceUtil
				.objectsEqual(this.exit_name, t.exit_name));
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
		this.subway_name = _is.readString(0, false);
		// lat and lon are doubles that pass their current value as the default, so a missing tag
		// leaves 0 on a fresh instance.
		this.lat = _is.read(this.lat, 1, false);
		this.lon = _is.read(this.lon, 2, false);
		this.exit_name = _is.readString(3, false);
	}

	public void writeTo(JceOutputStream _os) {
		if (null != this.subway_name) {
			_os.write(this.subway_name, 0);
		}
		// Both coordinates are always written; only the two strings are skipped when they are
		// null.
		_os.write(this.lat, 1);
		_os.write(this.lon, 2);
		if (null != this.exit_name) {
			_os.write(this.exit_name, 3);
		}
	}

}
