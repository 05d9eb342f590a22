/*
 * Declares short event codes as interface constants, each implicitly public static final and named
 * after its own value, so CODE_1805 is 1805. The values fall into blocks by hundreds, from 100–107
 * up to 2300–2303, and every value in the set is distinct and fits easily in a short. Declarations
 * interleave a low series with the 2000-series (CODE_600 beside CODE_2000), so source order says
 * nothing about numeric order.
 */
package h.g.c.api;

/**
 * 事件码
 */
public interface EventCodes {

    /**
     * As compile-time constants these values are copied into callers when they compile, so
     * changing one takes effect only where users are recompiled.
     */
    short CODE_600 = 600;
    short CODE_2000 = 2000;

    short CODE_601 = 601;
    short CODE_2001 = 2001;

    /**
     * Deprecated only makes uses raise a compiler warning; 602 still holds its value and stays
     * distinct from every other code.
     */
    @Deprecated
    short CODE_602 = 602;

    short CODE_2002 = 2002;

    short CODE_603 = 603;
    short CODE_2003 = 2003;

    short CODE_604 = 604;
    short CODE_2004 = 2004;

    short CODE_605 = 605;
    short CODE_2005 = 2005;

    short CODE_606 = 606;
    short CODE_2100 = 2100;

    short CODE_607 = 607;
    short CODE_2101 = 2101;

    short CODE_700 = 700;
    short CODE_2102 = 2102;

    short CODE_701 = 701;
    short CODE_2103 = 2103;

    short CODE_800 = 800;
    short CODE_2104 = 2104;

    short CODE_801 = 801;
    short CODE_2200 = 2200;

    short CODE_802 = 802;
    short CODE_2201 = 2201;

    short CODE_1000 = 1000;
    short CODE_2202 = 2202;

    short CODE_1001 = 1001;
    short CODE_2203 = 2203;

    short CODE_1002 = 1002;
    short CODE_2204 = 2204;

    short CODE_1003 = 1003;
    short CODE_2205 = 2205;

    short CODE_1004 = 1004;
    short CODE_2206 = 2206;

    short CODE_1100 = 1100;
    short CODE_2300 = 2300;

    short CODE_1101 = 1101;
    short CODE_2301 = 2301;

    short CODE_1102 = 1102;
    short CODE_2302 = 2302;

    short CODE_1200 = 1200;
    short CODE_2303 = 2303;

    short CODE_1201 = 1201;

    short CODE_1300 = 1300;

    short CODE_1301 = 1301;

    short CODE_1302 = 1302;

    /**
     * The low blocks start here, 100–107, then 200–202, 300–302, 400–402 and 500–508, declared
     * interleaved with codes from 1400 upward.
     */
    short CODE_100 = 100;

    short CODE_1400 = 1400;
    short CODE_101 = 101;
    short CODE_1401 = 1401;
    short CODE_102 = 102;

    short CODE_1500 = 1500;
    short CODE_103 = 103;

    short CODE_1501 = 1501;
    short CODE_104 = 104;

    short CODE_1600 = 1600;
    short CODE_105 = 105;

    short CODE_1601 = 1601;
    short CODE_106 = 106;
    short CODE_1700 = 1700;
    short CODE_107 = 107;
    short CODE_1701 = 1701;
    short CODE_200 = 200;
    short CODE_1702 = 1702;
    short CODE_201 = 201;
    short CODE_1703 = 1703;
    short CODE_202 = 202;

    short CODE_1800 = 1800;
    short CODE_300 = 300;

    short CODE_1801 = 1801;
    short CODE_301 = 301;

    short CODE_1802 = 1802;
    short CODE_302 = 302;

    short CODE_1803 = 1803;
    short CODE_400 = 400;

    short CODE_1804 = 1804;
    short CODE_401 = 401;

    short CODE_1805 = 1805;
    short CODE_402 = 402;

    short CODE_1806 = 1806;
    short CODE_500 = 500;

    short CODE_1807 = 1807;
    short CODE_501 = 501;

    short CODE_1808 = 1808;
    short CODE_502 = 502;

    short CODE_1809 = 1809;
    short CODE_503 = 503;

    short CODE_1810 = 1810;
    /**
     * CODE_504 and CODE_505 are both deprecated, leaving 500–503 and 506–508 as the undeprecated
     * part of the 500 block.
     */
    @Deprecated
    short CODE_504 = 504;

    short CODE_1811 = 1811;
    @Deprecated
    short CODE_505 = 505;

    short CODE_1812 = 1812;
    short CODE_506 = 506;
    short CODE_1900 = 1900;
    short CODE_507 = 507;
    short CODE_1901 = 1901;
    short CODE_508 = 508;
    short CODE_1902 = 1902;
}
