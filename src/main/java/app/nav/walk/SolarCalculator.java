package app.nav.walk;

import androidx.core.util.Pair;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SolarCalculator {

	/**
	 * Methods hand results to each other through these shared static fields, so every call
	 * overwrites the previous values.
	 */
	public static Double sunrise = 0.0d;
	public static Double sunset = 0.0d;

	public static Double rightAscension = 0.0d;
	public static Double declination = 0.0d;
	public static Double sunDistance = 0.0d;

	public static Double sunLongitude = 0.0d;

	public static Double DEG_TO_DAY_FRACTION = 0.002777777777777778d;
	public static Double RAD_TO_DEG = 57.29577951308232d;
	public static Double DEG_TO_RAD = 0.017453292519943295d;

	/**
	 * 计算日出日落
	 *
	 * @param day
	 * @param longitude
	 * @param latitude
	 * @return
	 * @throws ParseException
	 */
	public static Pair<Long, Long> computeSunTimes(long day, double longitude, double latitude)
			throws ParseException {
		// Local vars
		long riseTime;
		long setTime;

		// Compute rise/set times
		computeRiseSet(day, longitude, latitude, -0.5833333333333334d, 1, sunrise,
				sunset);

		// -0.5833 degrees is 35 arcminutes below the horizon, and type 1 also subtracts the sun's
		// apparent radius. The times are read back from the static fields, in UT hours.
		riseTime = hoursToMillis(sunrise);
		setTime = hoursToMillis(sunset);

		Pair<Long, Long> longLongPair = new Pair<>(riseTime,
				setTime);
		return longLongPair;
	}

	/**
	 * Given a number of days that have passed since the epoch, compute the
	 * sun's ecliptic longitude and its distance.
	 *
	 * @param day
	 * @param longitudeZone
	 * @param longitude
	 */
	public static void computeSunPosition(Double day, Double longitudeZone, Double longitude) {

		// Compute raw values
		Double meanAnomaly = normalizeDegrees(0.9856002585d * day + 356.047d);
		Double perihelionLongitude = 4.70935e-5d * day + 282.9404d;
		Double eccentricity = 0.016709d - 1.151e-9d * day;

		// One-step approximation of Kepler's equation, in degrees.
		Double eccentricAnomaly = meanAnomaly + eccentricity * RAD_TO_DEG * sinDeg(meanAnomaly)
				* (1.0d + eccentricity * cosDeg(meanAnomaly));

		// Compute sun’s ecliptic longitude and distance
		Double x = cosDeg(eccentricAnomaly) - eccentricity;
		Double y = Math.sqrt(1.0d - eccentricity * eccentricity) * sinDeg(eccentricAnomaly);
		setSunDistance(Math.sqrt(x * x + y * y));

		// atan2Deg gives (-180, 180] and the perihelion term is about 283. Near the epoch the sum
		// therefore lies between roughly 103 and 463, so one subtraction keeps it in [0, 360).
		Double longitudeValue = atan2Deg(y, x) + perihelionLongitude;

		setSunLongitude(longitudeValue);

		// Make sure sunLongitude is below 360
		if (longitudeValue >= 360.0d) {
			setSunLongitude(longitudeValue - 360.0d);
		}
	}

	/**
	 * Given the day, update the sun's right ascension and declination.
	 *
	 * @param day
	 * @param lastRightAscension
	 * @param lastDeclination
	 * @param lastSunDistance
	 */
	@SuppressWarnings("UnnecessaryLocalVariable")
	public static void computeEquatorialCoords(Double day, Double lastRightAscension, Double lastDeclination,
			Double lastSunDistance) {
		// Must run first, because it refreshes sunDistance and sunLongitude, which the conversion
		// below reads.
		computeSunPosition(day, sunLongitude, lastSunDistance);

		// Convert ecliptical coordinates to equatorial coordinates

		Double x = sunDistance * cosDeg(sunLongitude);
		Double eclipticY = sunDistance * sinDeg(sunLongitude);
		Double obliquity = 23.4393d - 3.563e-7d * day;

		Double z = eclipticY * sinDeg(obliquity);
		Double y = eclipticY * cosDeg(obliquity);

		// Calculate right ascension and declination
		setRightAscension(atan2Deg(y, x));
		setDeclination(atan2Deg(z, Math.sqrt(x * x + y * y)));
	}

	/**
	 * Returns 0.985647352 * day + 818.9874, normalized to [0, 360).
	 *
	 * @param day
	 * @return
	 */
	public static Double meanLongitude(Double day) {
		return normalizeDegrees(0.985647352d * day + 818.9874d);
	}

	/**
	 * Given a number of days since 2000-01-01, compute the local sunrise and
	 * sunset hours and store them.
	 *
	 * @param day
	 * @param longitude
	 * @param latitude
	 * @param altitude
	 * @return state of rise or sunset event (0 = occurs, -1 = never rises, +1 =
	 *         never sets)
	 */
	@SuppressWarnings("UnnecessaryLocalVariable")
	public static int computeRiseSet(long day, double longitude, double latitude, Double altitude, int type,
			Double riseTime, Double setTime) {

		// Compute local noon
		double t = day + .5d - longitude / 360.0d;
		// Local sidereal time in degrees at local noon t. t shifts the day by longitude/360, east
		// positive.
		double tmpV1 = normalizeDegrees(meanLongitude(t) + 180.0d + longitude);

		computeEquatorialCoords(t, rightAscension, declination, sunDistance);

		// Solar noon in UT hours: a 30 degree gap between sidereal time and right ascension gives
		// 12 - 2 = 10.0.
		riseTime = 12.0d - wrapSignedDegrees(tmpV1 - rightAscension) / 15.0d;
		setTime = riseTime;

		// Compute local hour angle
		Double sunRadius = 0.2666d / sunDistance;

		Double cosLocalHourAngle = (sinDeg(type != 0 ? altitude - sunRadius : altitude)
				- sinDeg(latitude) * sinDeg(declination))
				/ (cosDeg(latitude) * cosDeg(declination));

		int res = 0;

		double localHourAngle;
		// Outside [-1, 1] the sun never crosses the altitude. With -1, rise and set both fall on
		// noon; with +1, they lie 12 hours either side of it.
		if (cosLocalHourAngle >= 1.0) {
			// Sun always below the horizon
			res = -1;
			localHourAngle = 0.0;
		} else if (cosLocalHourAngle <= -1.0) {
			// Sun always above the horizon
			res = 1;
			localHourAngle = 12.0;
		} else {
			localHourAngle = acosDeg(cosLocalHourAngle) / 15.0d;
		}

		// Compute local sunrise/sunset times

		riseTime = riseTime - localHourAngle;
		// Results leave only through setSunrise and setSunset; the riseTime and setTime parameters
		// are local copies.
		setSunrise(riseTime);
		setTime = setTime + localHourAngle;
		setSunset(setTime);

		return res;
	}

	// trigonometric functions that operate on degrees

	public static Double sinDeg(Double deg) {
		return Math.sin(deg * DEG_TO_RAD);
	}

	public static Double cosDeg(Double deg) {
		return Math.cos(deg * DEG_TO_RAD);
	}

	public static Double acosDeg(Double x) {
		return RAD_TO_DEG * Math.acos(x);
	}

	public static Double atan2Deg(Double y, Double x) {
		return RAD_TO_DEG * Math.atan2(y, x);
	}

	// value normalization

	public static Double normalizeDegrees(Double a) {
		// Maps into [0, 360): -30 gives 330, and 725 gives 5.
		return a - 360d * Math.floor(a * DEG_TO_DAY_FRACTION);
	}

	public static Double wrapSignedDegrees(Double a) {
		// Maps into [-180, 180): 190 gives -170.
		return a - 360d * Math.floor(a * DEG_TO_DAY_FRACTION + 0.5d);
	}

	/**
	 * 东八区
	 *
	 * @param
	 * @return
	 */
	@SuppressWarnings("MagicConstant")
	public static long hoursToMillis(Double hoursUse) {
		// Shifts UT hours to UTC+8 and relies on lenient Calendar rollover. For example, 22.25
		// gives hour 30, which is 06:15 the next day, and -1.5 gives 06:30. The date comes from
		// today's clock rather than the computed day, and milliseconds keep their current value.
		int hours = (int) Math.floor(hoursUse);
		int minutes = (int) Math.floor(60 * (hoursUse - hours));

		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		calendar.set(Calendar.HOUR_OF_DAY, hours + 8);
		calendar.set(Calendar.MINUTE, minutes);
		calendar.set(Calendar.SECOND, 0);

		return calendar.getTimeInMillis();// 获取到当天东八区的对应时间
	}

	/**
	 * Get date in days since the epoch
	 *
	 * @return
	 */
	public static long daysSinceEpoch(Date time) {

		// Whole days since local midnight of 2000-01-01, truncated toward zero: 2000-01-03 12:00
		// gives 2. A parse failure leaves 0.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Long theRestDuration = 0L;
		try {

			Date date = sdf.parse("2000-01-01");
			theRestDuration = time.getTime() - date.getTime();

		} catch (ParseException e) {
			e.printStackTrace();
		}
		// MILLISECONDS
		theRestDuration = theRestDuration / (1000 * 60 * 60 * 24);
		return theRestDuration;
	}

	public static Double getSunrise() {
		return sunrise;
	}

	public static Double getSunset() {
		return sunset;
	}

	/**
	 * Returns null only if computeSunTimes throws ParseException.
	 */
	public static Pair<Long, Long> getSunTimes(Calendar time, Double longitude, Double latitude) {

		long day = daysSinceEpoch(time.getTime());

		Pair<Long, Long> sunTimesPair = null;

		try {
			sunTimesPair = computeSunTimes(day, longitude, latitude);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return sunTimesPair;
	}

	public static void setSunrise(Double sunrise) {
		SolarCalculator.sunrise = sunrise;
	}

	public static void setSunset(Double sunset) {
		SolarCalculator.sunset = sunset;
	}

	public static void setDeclination(Double declination) {
		SolarCalculator.declination = declination;
	}

	public static void setRightAscension(Double rightAscension) {
		SolarCalculator.rightAscension = rightAscension;
	}

	public static void setSunDistance(Double sunDistance) {
		SolarCalculator.sunDistance = sunDistance;
	}

	public static void setSunLongitude(Double sunLongitude) {
		SolarCalculator.sunLongitude = sunLongitude;
	}

	public static Double getDeclination() {
		return declination;
	}

	public static Double getRightAscension() {
		return rightAscension;
	}

	public static Double getSunDistance() {
		return sunDistance;
	}

	public static Double getSunLongitude() {
		return sunLongitude;
	}
}
