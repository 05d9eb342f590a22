/*
 * Carries truck attributes for a route request as a JCE struct: high, width, weight, axload,
 * axcnt, trail, length, plate_color and truck_type under tags 0 to 8. Every field is a primitive,
 * so writeTo writes all nine without null checks. readFrom reads each field as optional and keeps
 * the current value when its tag is missing. display, displaySimple and equals all visit the
 * fields in the same tag order.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class TruckParamsReq extends JceStruct implements Cloneable {

	// 高度
	public float high = 0;
	// 宽度
	public float width = 0;
	// 重量
	public float weight = 0;
	// 单轴载荷
	public int axload = 0;
	// 轴数
	public int axcnt = 0;
	// 挂斗
	public int trail = 0;
	// 长度
	public float length = 0;
	// 车牌颜色
	public int plate_color = 0;
	// 车辆类型
	public int truck_type = 0;

	public TruckParamsReq() {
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
		_ds.display(this.high, "high");
		_ds.display(this.width, "width");
		_ds.display(this.weight, "weight");
		_ds.display(this.axload, "axload");
		_ds.display(this.axcnt, "axcnt");
		_ds.display(this.trail, "trail");
		_ds.display(this.length, "length");
		_ds.display(this.plate_color, "plate_color");
		_ds.display(this.truck_type, "truck_type");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.high, true);
		_ds.displaySimple(this.width, true);
		_ds.displaySimple(this.weight, true);
		_ds.displaySimple(this.axload, true);
		_ds.displaySimple(this.axcnt, true);
		_ds.displaySimple(this.trail, true);
		_ds.displaySimple(this.length, true);
		_ds.displaySimple(this.plate_color, true);
		_ds.displaySimple(this.truck_type, false);
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		TruckParamsReq t = (TruckParamsReq) o;
		return (JceUtil.valuesEqual(this.high, t.high) && JceUtil.valuesEqual(this.width, t.width)
				&& JceUtil.valuesEqual(this.weight, t.weight)
				&& JceUtil.valuesEqual(this.axload, t.axload) && JceUtil.valuesEqual(this.axcnt, t.axcnt)
				&& JceUtil.valuesEqual(this.trail, t.trail)
				&& JceUtil.valuesEqual(this.length, t.length)
				&& JceUtil.valuesEqual(this.plate_color, t.plate_color) && JceUtil.valuesEqual(
				this.truck_type, t.truck_type));
	}

	/**
	 * Returns 0 for every instance, after printing the stack trace of an exception that it throws
	 * and catches itself.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public void readFrom(JceInputStream _is) {
		// Each read passes the field's current value as the default, so decoding into a reused
		// instance keeps the previous value for any tag the stream lacks.
		this.high = _is.read(this.high, 0, false);
		this.width = _is.read(this.width, 1, false);
		this.weight = _is.read(this.weight, 2, false);
		this.axload = _is.read(this.axload, 3, false);
		this.axcnt = _is.read(this.axcnt, 4, false);
		this.trail = _is.read(this.trail, 5, false);
		this.length = _is.read(this.length, 6, false);
		this.plate_color = _is.read(this.plate_color, 7, false);
		this.truck_type = _is.read(this.truck_type, 8, false);
	}

	public void writeTo(JceOutputStream _os) {
		// Tags follow declaration order, so length goes under 6 between trail and plate_color. A
		// new field needs the next free tag, 9, in both writeTo and readFrom.
		_os.write(this.high, 0);
		_os.write(this.width, 1);
		_os.write(this.weight, 2);
		_os.write(this.axload, 3);
		_os.write(this.axcnt, 4);
		_os.write(this.trail, 5);
		_os.write(this.length, 6);
		_os.write(this.plate_color, 7);
		_os.write(this.truck_type, 8);
	}

}
