package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import jce.codec.struct.stream.StructDisplayer;
import jce.codec.struct.stream.StructInputStream;
import jce.codec.struct.stream.StructOutputStream;
import jce.codec.struct.stream.StructUtil;

import java.util.ArrayList;

/**
 * Taxi estimate for a route: distance, total fee, a list of Fee items and a night time text.
 */
public final class Taxi extends JceStruct implements Cloneable {

	public int dist = 0;
	// 价格
	public int fee = 0;
	public ArrayList<Fee> fees = null;
	// 夜间收费时间描述
	public String night_time = "";

	public Taxi() {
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
		StructDisplayer _ds = new StructDisplayer(_os, _level);
		_ds.display(this.dist, "dist");
		_ds.display(this.fee, "fee");
		_ds.display(this.fees, "fees");
		_ds.display(this.night_time, "night_time");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		StructDisplayer _ds = new StructDisplayer(_os, _level);
		_ds.displaySimple(this.dist, true);
		_ds.displaySimple(this.fee, true);
		_ds.displaySimple(this.fees, true);
		_ds.displaySimple(this.night_time, false);
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		Taxi t = (Taxi) o;
		return (StructUtil.valuesEqual(this.dist, t.dist) && StructUtil.valuesEqual(this.fee, t.fee)
				&& StructUtil.objectsEqual(this.fees, t.fees) && StructUtil.objectsEqual(this.night_time,
				t.night_time));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public void readFrom(StructInputStream _is) {
		this.dist = _is.read(this.dist, 0, false);
		this.fee = _is.read(this.fee, 1, false);

		// The list's element type is erased at runtime, so fees$$ carries one sample Fee to tell
		// the decoder what tag 2 holds.
		this.fees = (ArrayList<Fee>) _is.read((Object) fees$$, 2, false);
		this.night_time = _is.readString(3, false);
	}

	public void writeTo(StructOutputStream _os) {
		_os.write(this.dist, 0);
		_os.write(this.fee, 1);
		// A null fees list is not written, but an empty list still is.
		if (null != this.fees) {
			_os.write(this.fees, 2);
		}
		if (null != this.night_time) {
			_os.write(this.night_time, 3);
		}
	}

	/**
	 * The single Fee added below serves only as a type hint, and it is shared by every read.
	 */
	static public ArrayList<Fee> fees$$ = new ArrayList<Fee>();
	static {
		fees$$.add(new Fee());
	}

}
