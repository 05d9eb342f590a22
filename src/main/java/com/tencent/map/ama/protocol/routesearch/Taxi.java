/*
 * Holds one taxi option of a route (distance, price, a list of Fee entries and a night-time charge
 * text) as a JCE struct. writeTo and readFrom use the same tags, 0 to 3, in field order, and
 * readFrom relies on the static fees$$ list to know the element type of tag 2.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class Taxi extends JceStruct implements Cloneable {

	public int dist = 0;
	// 价格
	public int fee = 0;
	/**
	 * Tag 2. It stays null until readFrom fills it or a caller sets it.
	 */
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
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.dist, "dist");
		_ds.display(this.fee, "fee");
		_ds.display(this.fees, "fees");
		_ds.display(this.night_time, "night_time");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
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
		return (JceUtil.valuesEqual(this.dist, t.dist) && JceUtil.valuesEqual(this.fee, t.fee)
				&& JceUtil.objectsEqual(this.fees, t.fees) && JceUtil.objectsEqual(this.night_time,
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

	public void readFrom(JceInputStream _is) {
		this.dist = _is.read(this.dist, 0, false);
		this.fee = _is.read(this.fee, 1, false);

		// fees$$ is passed as a sample value so the stream can build Fee elements. The cast is
		// unchecked because read returns Object.
		this.fees = (ArrayList<Fee>) _is.read(fees$$, 2, false);
		this.night_time = _is.readString(3, false);
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.dist, 0);
		_os.write(this.fee, 1);
		// Null fields are left out of the stream. This matches readFrom, which reads every tag as
		// optional (false).
		if (null != this.fees) {
			_os.write(this.fees, 2);
		}
		if (null != this.night_time) {
			_os.write(this.night_time, 3);
		}
	}

	/**
	 * Holds exactly one Fee and is shared by all instances. It serves only as the element template
	 * for reading tag 2.
	 */
	static public ArrayList<Fee> fees$$ = new ArrayList<Fee>();
	static {
		fees$$.add(new Fee());
	}

}
