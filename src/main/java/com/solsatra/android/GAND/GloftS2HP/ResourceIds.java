/*
 * Declares 506 private static int fields, each set to the literal its name spells, all from
 * 2131230720 to 2131231225. That range is below Integer.MAX_VALUE (2147483647), so plain int
 * literals suffice. Private access limits the fields to code in this class, and since they are not
 * final they are not compile-time constants and can't be switch case labels. Many values form runs
 * of eleven consecutive numbers, written in one fixed order of offsets from the run's lowest
 * value: +8, +7, +2, 0, +1, +3, +5, +6, +9, +4, +10. Some runs are split across the list.
 */
package com.solsatra.android.GAND.GloftS2HP;

// Raw resource ids, each field named after the value it holds.
public final class ResourceIds {
	/**
	 * res2131230728 and res2131230730 sit apart from res2131230729, which is declared much further
	 * down.
	 */
	private static int res2131230728 = 2131230728;
	private static int res2131230730 = 2131230730;
	/**
	 * Three consecutive values, 2131231221 to 2131231223; the neighbouring 2131231218 to
	 * 2131231220 and 2131231224 to 2131231225 are declared elsewhere.
	 */
	private static int res2131231221 = 2131231221;
	private static int res2131231222 = 2131231222;
	private static int res2131231223 = 2131231223;
	/**
	 * Complete run: these eleven fields cover 2131230971 to 2131230981 in the fixed offset order,
	 * starting with 2131230979 at +8.
	 */
	private static int res2131230979 = 2131230979;
	private static int res2131230978 = 2131230978;
	private static int res2131230973 = 2131230973;
	private static int res2131230971 = 2131230971;
	private static int res2131230972 = 2131230972;
	private static int res2131230974 = 2131230974;
	private static int res2131230976 = 2131230976;
	private static int res2131230977 = 2131230977;
	private static int res2131230980 = 2131230980;
	private static int res2131230975 = 2131230975;
	private static int res2131230981 = 2131230981;
	/**
	 * Ten values of the run from 2131230861 in the fixed order, +8 through +4; its +10 value is
	 * res2131230871, declared after the first part of the run from 2131230982.
	 */
	private static int res2131230869 = 2131230869;
	private static int res2131230868 = 2131230868;
	private static int res2131230863 = 2131230863;
	private static int res2131230861 = 2131230861;
	private static int res2131230862 = 2131230862;
	private static int res2131230864 = 2131230864;
	private static int res2131230866 = 2131230866;
	private static int res2131230867 = 2131230867;
	private static int res2131230870 = 2131230870;
	private static int res2131230865 = 2131230865;
	/**
	 * res2131231218 is the +10 value of the run from 2131231208, whose other ten members are
	 * declared in the later part of the list.
	 */
	private static int res2131231218 = 2131231218;
	/**
	 * The run from 2131230960 is split: offsets 0, +1, +3, +5, +6, +9, +4 and +10 come here, and
	 * +8, +7 and +2 follow the run from 2131230938.
	 */
	private static int res2131230960 = 2131230960;
	private static int res2131230961 = 2131230961;
	private static int res2131230963 = 2131230963;
	private static int res2131230965 = 2131230965;
	private static int res2131230966 = 2131230966;
	private static int res2131230969 = 2131230969;
	private static int res2131230964 = 2131230964;
	private static int res2131230970 = 2131230970;
	/**
	 * Complete run covering 2131230850 to 2131230860 in the fixed offset order.
	 */
	private static int res2131230858 = 2131230858;
	private static int res2131230857 = 2131230857;
	private static int res2131230852 = 2131230852;
	private static int res2131230850 = 2131230850;
	private static int res2131230851 = 2131230851;
	private static int res2131230853 = 2131230853;
	private static int res2131230855 = 2131230855;
	private static int res2131230856 = 2131230856;
	private static int res2131230859 = 2131230859;
	private static int res2131230854 = 2131230854;
	private static int res2131230860 = 2131230860;
	/**
	 * First seven values of the run from 2131230982 (offsets +8, +7, +2, 0, +1, +3, +5); +6, +9,
	 * +4 and +10 come after res2131230773.
	 */
	private static int res2131230990 = 2131230990;
	private static int res2131230989 = 2131230989;
	private static int res2131230984 = 2131230984;
	private static int res2131230982 = 2131230982;
	private static int res2131230983 = 2131230983;
	private static int res2131230985 = 2131230985;
	private static int res2131230987 = 2131230987;
	/**
	 * The +10 value of the run from 2131230861.
	 */
	private static int res2131230871 = 2131230871;
	/**
	 * Complete run covering 2131230949 to 2131230959 in the fixed offset order.
	 */
	private static int res2131230957 = 2131230957;
	private static int res2131230956 = 2131230956;
	private static int res2131230951 = 2131230951;
	private static int res2131230949 = 2131230949;
	private static int res2131230950 = 2131230950;
	private static int res2131230952 = 2131230952;
	private static int res2131230954 = 2131230954;
	private static int res2131230955 = 2131230955;
	private static int res2131230958 = 2131230958;
	private static int res2131230953 = 2131230953;
	private static int res2131230959 = 2131230959;
	/**
	 * Complete run covering 2131230938 to 2131230948 in the fixed offset order.
	 */
	private static int res2131230946 = 2131230946;
	private static int res2131230945 = 2131230945;
	private static int res2131230940 = 2131230940;
	private static int res2131230938 = 2131230938;
	private static int res2131230939 = 2131230939;
	private static int res2131230941 = 2131230941;
	private static int res2131230943 = 2131230943;
	private static int res2131230944 = 2131230944;
	private static int res2131230947 = 2131230947;
	private static int res2131230942 = 2131230942;
	private static int res2131230948 = 2131230948;
	/**
	 * The +8, +7 and +2 values of the run from 2131230960, which complete it.
	 */
	private static int res2131230968 = 2131230968;
	private static int res2131230967 = 2131230967;
	private static int res2131230962 = 2131230962;
	private static int res2131231219 = 2131231219;
	/**
	 * Complete run covering 2131230806 to 2131230816 in the fixed offset order.
	 */
	private static int res2131230814 = 2131230814;
	private static int res2131230813 = 2131230813;
	private static int res2131230808 = 2131230808;
	private static int res2131230806 = 2131230806;
	private static int res2131230807 = 2131230807;
	private static int res2131230809 = 2131230809;
	private static int res2131230811 = 2131230811;
	private static int res2131230812 = 2131230812;
	private static int res2131230815 = 2131230815;
	private static int res2131230810 = 2131230810;
	private static int res2131230816 = 2131230816;
	/**
	 * Complete run covering 2131230817 to 2131230827 in the fixed offset order.
	 */
	private static int res2131230825 = 2131230825;
	private static int res2131230824 = 2131230824;
	private static int res2131230819 = 2131230819;
	private static int res2131230817 = 2131230817;
	private static int res2131230818 = 2131230818;
	private static int res2131230820 = 2131230820;
	private static int res2131230822 = 2131230822;
	private static int res2131230823 = 2131230823;
	private static int res2131230826 = 2131230826;
	private static int res2131230821 = 2131230821;
	private static int res2131230827 = 2131230827;
	/**
	 * First four values of the run from 2131230773 (+8, +7, +2, 0); the other seven start at
	 * res2131230774, after res2131230935.
	 */
	private static int res2131230781 = 2131230781;
	private static int res2131230780 = 2131230780;
	private static int res2131230775 = 2131230775;
	private static int res2131230773 = 2131230773;
	/**
	 * The +6, +9, +4 and +10 values of the run from 2131230982, which complete it.
	 */
	private static int res2131230988 = 2131230988;
	private static int res2131230991 = 2131230991;
	private static int res2131230986 = 2131230986;
	private static int res2131230992 = 2131230992;
	/**
	 * Complete run covering 2131230883 to 2131230893 in the fixed offset order.
	 */
	private static int res2131230891 = 2131230891;
	private static int res2131230890 = 2131230890;
	private static int res2131230885 = 2131230885;
	private static int res2131230883 = 2131230883;
	private static int res2131230884 = 2131230884;
	private static int res2131230886 = 2131230886;
	private static int res2131230888 = 2131230888;
	private static int res2131230889 = 2131230889;
	private static int res2131230892 = 2131230892;
	private static int res2131230887 = 2131230887;
	private static int res2131230893 = 2131230893;
	/**
	 * Complete run covering 2131230839 to 2131230849 in the fixed offset order.
	 */
	private static int res2131230847 = 2131230847;
	private static int res2131230846 = 2131230846;
	private static int res2131230841 = 2131230841;
	private static int res2131230839 = 2131230839;
	private static int res2131230840 = 2131230840;
	private static int res2131230842 = 2131230842;
	private static int res2131230844 = 2131230844;
	private static int res2131230845 = 2131230845;
	private static int res2131230848 = 2131230848;
	private static int res2131230843 = 2131230843;
	private static int res2131230849 = 2131230849;
	private static int res2131231220 = 2131231220;
	/**
	 * The +9, +4 and +10 values of the run from 2131230872, placed ahead of its first eight
	 * members, which start at res2131230880.
	 */
	private static int res2131230881 = 2131230881;
	private static int res2131230876 = 2131230876;
	private static int res2131230882 = 2131230882;
	/**
	 * Complete run covering 2131231026 to 2131231036 in the fixed offset order.
	 */
	private static int res2131231034 = 2131231034;
	private static int res2131231033 = 2131231033;
	private static int res2131231028 = 2131231028;
	private static int res2131231026 = 2131231026;
	private static int res2131231027 = 2131231027;
	private static int res2131231029 = 2131231029;
	private static int res2131231031 = 2131231031;
	private static int res2131231032 = 2131231032;
	private static int res2131231035 = 2131231035;
	private static int res2131231030 = 2131231030;
	private static int res2131231036 = 2131231036;
	/**
	 * Complete run covering 2131231070 to 2131231080 in the fixed offset order.
	 */
	private static int res2131231078 = 2131231078;
	private static int res2131231077 = 2131231077;
	private static int res2131231072 = 2131231072;
	private static int res2131231070 = 2131231070;
	private static int res2131231071 = 2131231071;
	private static int res2131231073 = 2131231073;
	private static int res2131231075 = 2131231075;
	private static int res2131231076 = 2131231076;
	private static int res2131231079 = 2131231079;
	private static int res2131231074 = 2131231074;
	private static int res2131231080 = 2131231080;
	/**
	 * The +8 value of the run from 2131230927; the rest of that run starts at res2131230934.
	 */
	private static int res2131230935 = 2131230935;
	/**
	 * The +1, +3, +5, +6, +9, +4 and +10 values of the run from 2131230773, which complete it.
	 */
	private static int res2131230774 = 2131230774;
	private static int res2131230776 = 2131230776;
	private static int res2131230778 = 2131230778;
	private static int res2131230779 = 2131230779;
	private static int res2131230782 = 2131230782;
	private static int res2131230777 = 2131230777;
	private static int res2131230783 = 2131230783;
	/**
	 * Complete run covering 2131230795 to 2131230805 in the fixed offset order.
	 */
	private static int res2131230803 = 2131230803;
	private static int res2131230802 = 2131230802;
	private static int res2131230797 = 2131230797;
	private static int res2131230795 = 2131230795;
	private static int res2131230796 = 2131230796;
	private static int res2131230798 = 2131230798;
	private static int res2131230800 = 2131230800;
	private static int res2131230801 = 2131230801;
	private static int res2131230804 = 2131230804;
	private static int res2131230799 = 2131230799;
	private static int res2131230805 = 2131230805;
	/**
	 * The first eight values (+8 to +6) of the run from 2131230872; +9, +4 and +10 were declared
	 * earlier.
	 */
	private static int res2131230880 = 2131230880;
	private static int res2131230879 = 2131230879;
	private static int res2131230874 = 2131230874;
	private static int res2131230872 = 2131230872;
	private static int res2131230873 = 2131230873;
	private static int res2131230875 = 2131230875;
	private static int res2131230877 = 2131230877;
	private static int res2131230878 = 2131230878;
	private static int res2131230727 = 2131230727;
	/**
	 * The +3, +5, +6, +9, +4 and +10 values of the run from 2131230784; +8, +7, +2, 0 and +1 come
	 * after the run from 2131230828.
	 */
	private static int res2131230787 = 2131230787;
	private static int res2131230789 = 2131230789;
	private static int res2131230790 = 2131230790;
	private static int res2131230793 = 2131230793;
	private static int res2131230788 = 2131230788;
	private static int res2131230794 = 2131230794;
	/**
	 * The +8, +7 and +2 values of the run from 2131230993, which is spread over four places; 0 to
	 * +9 follow the next run, then +4 is res2131230997 and +10 is res2131231003.
	 */
	private static int res2131231001 = 2131231001;
	private static int res2131231000 = 2131231000;
	private static int res2131230995 = 2131230995;
	/**
	 * Complete run covering 2131231015 to 2131231025 in the fixed offset order.
	 */
	private static int res2131231023 = 2131231023;
	private static int res2131231022 = 2131231022;
	private static int res2131231017 = 2131231017;
	private static int res2131231015 = 2131231015;
	private static int res2131231016 = 2131231016;
	private static int res2131231018 = 2131231018;
	private static int res2131231020 = 2131231020;
	private static int res2131231021 = 2131231021;
	private static int res2131231024 = 2131231024;
	private static int res2131231019 = 2131231019;
	private static int res2131231025 = 2131231025;
	/**
	 * The 0, +1, +3, +5, +6 and +9 values of the run from 2131230993.
	 */
	private static int res2131230993 = 2131230993;
	private static int res2131230994 = 2131230994;
	private static int res2131230996 = 2131230996;
	private static int res2131230998 = 2131230998;
	private static int res2131230999 = 2131230999;
	private static int res2131231002 = 2131231002;
	/**
	 * Ten values of the run from 2131230927, from +7 on; its +8 value, res2131230935, is declared
	 * earlier.
	 */
	private static int res2131230934 = 2131230934;
	private static int res2131230929 = 2131230929;
	private static int res2131230927 = 2131230927;
	private static int res2131230928 = 2131230928;
	private static int res2131230930 = 2131230930;
	private static int res2131230932 = 2131230932;
	private static int res2131230933 = 2131230933;
	private static int res2131230936 = 2131230936;
	private static int res2131230931 = 2131230931;
	private static int res2131230937 = 2131230937;
	/**
	 * Complete run covering 2131230828 to 2131230838 in the fixed offset order.
	 */
	private static int res2131230836 = 2131230836;
	private static int res2131230835 = 2131230835;
	private static int res2131230830 = 2131230830;
	private static int res2131230828 = 2131230828;
	private static int res2131230829 = 2131230829;
	private static int res2131230831 = 2131230831;
	private static int res2131230833 = 2131230833;
	private static int res2131230834 = 2131230834;
	private static int res2131230837 = 2131230837;
	private static int res2131230832 = 2131230832;
	private static int res2131230838 = 2131230838;
	/**
	 * The +8, +7, +2, 0 and +1 values of the run from 2131230784, which complete it.
	 */
	private static int res2131230792 = 2131230792;
	private static int res2131230791 = 2131230791;
	private static int res2131230786 = 2131230786;
	private static int res2131230784 = 2131230784;
	private static int res2131230785 = 2131230785;
	private static int res2131230726 = 2131230726;
	/**
	 * The +2, 0, +1, +3, +5 and +6 values of the run from 2131230894; +9, +4 and +10 follow the
	 * next run, and +8 and +7 come last, at res2131230902 and res2131230901.
	 */
	private static int res2131230896 = 2131230896;
	private static int res2131230894 = 2131230894;
	private static int res2131230895 = 2131230895;
	private static int res2131230897 = 2131230897;
	private static int res2131230899 = 2131230899;
	private static int res2131230900 = 2131230900;
	/**
	 * Complete run covering 2131230916 to 2131230926 in the fixed offset order.
	 */
	private static int res2131230924 = 2131230924;
	private static int res2131230923 = 2131230923;
	private static int res2131230918 = 2131230918;
	private static int res2131230916 = 2131230916;
	private static int res2131230917 = 2131230917;
	private static int res2131230919 = 2131230919;
	private static int res2131230921 = 2131230921;
	private static int res2131230922 = 2131230922;
	private static int res2131230925 = 2131230925;
	private static int res2131230920 = 2131230920;
	private static int res2131230926 = 2131230926;
	/**
	 * The +9, +4 and +10 values of the run from 2131230894.
	 */
	private static int res2131230903 = 2131230903;
	private static int res2131230898 = 2131230898;
	private static int res2131230904 = 2131230904;
	/**
	 * The first six values (+8 to +3) of the run from 2131231059; the other five start at
	 * res2131231064.
	 */
	private static int res2131231067 = 2131231067;
	private static int res2131231066 = 2131231066;
	private static int res2131231061 = 2131231061;
	private static int res2131231059 = 2131231059;
	private static int res2131231060 = 2131231060;
	private static int res2131231062 = 2131231062;
	/**
	 * The +4 value of the run from 2131230993.
	 */
	private static int res2131230997 = 2131230997;
	/**
	 * Complete run covering 2131231004 to 2131231014 in the fixed offset order.
	 */
	private static int res2131231012 = 2131231012;
	private static int res2131231011 = 2131231011;
	private static int res2131231006 = 2131231006;
	private static int res2131231004 = 2131231004;
	private static int res2131231005 = 2131231005;
	private static int res2131231007 = 2131231007;
	private static int res2131231009 = 2131231009;
	private static int res2131231010 = 2131231010;
	private static int res2131231013 = 2131231013;
	private static int res2131231008 = 2131231008;
	private static int res2131231014 = 2131231014;
	/**
	 * The +10 value of the run from 2131230993, which completes it.
	 */
	private static int res2131231003 = 2131231003;
	/**
	 * Complete run covering 2131230905 to 2131230915 in the fixed offset order.
	 */
	private static int res2131230913 = 2131230913;
	private static int res2131230912 = 2131230912;
	private static int res2131230907 = 2131230907;
	private static int res2131230905 = 2131230905;
	private static int res2131230906 = 2131230906;
	private static int res2131230908 = 2131230908;
	private static int res2131230910 = 2131230910;
	private static int res2131230911 = 2131230911;
	private static int res2131230914 = 2131230914;
	private static int res2131230909 = 2131230909;
	private static int res2131230915 = 2131230915;
	/**
	 * The +8 and +7 values of the run from 2131230894, which complete it.
	 */
	private static int res2131230902 = 2131230902;
	private static int res2131230901 = 2131230901;
	private static int res2131230763 = 2131230763;
	/**
	 * The +10 value of the run from 2131231048; its other ten members start at res2131231056.
	 */
	private static int res2131231058 = 2131231058;
	private static int res2131230766 = 2131230766;
	private static int res2131231166 = 2131231166;
	/**
	 * The sixteen fields from here hold 2131231192 to 2131231207 in ascending order.
	 */
	private static int res2131231192 = 2131231192;
	private static int res2131231193 = 2131231193;
	private static int res2131231194 = 2131231194;
	private static int res2131231195 = 2131231195;
	private static int res2131231196 = 2131231196;
	private static int res2131231197 = 2131231197;
	private static int res2131231198 = 2131231198;
	private static int res2131231199 = 2131231199;
	private static int res2131231200 = 2131231200;
	private static int res2131231201 = 2131231201;
	private static int res2131231202 = 2131231202;
	private static int res2131231203 = 2131231203;
	private static int res2131231204 = 2131231204;
	private static int res2131231205 = 2131231205;
	private static int res2131231206 = 2131231206;
	private static int res2131231207 = 2131231207;
	private static int res2131231167 = 2131231167;
	private static int res2131231132 = 2131231132;
	private static int res2131231168 = 2131231168;
	private static int res2131231110 = 2131231110;
	private static int res2131231096 = 2131231096;
	private static int res2131231091 = 2131231091;
	private static int res2131231086 = 2131231086;
	/**
	 * The +5, +6, +9, +4 and +10 values of the run from 2131231059, which complete it.
	 */
	private static int res2131231064 = 2131231064;
	private static int res2131231065 = 2131231065;
	private static int res2131231068 = 2131231068;
	private static int res2131231063 = 2131231063;
	private static int res2131231069 = 2131231069;
	/**
	 * Complete run covering 2131231037 to 2131231047 in the fixed offset order.
	 */
	private static int res2131231045 = 2131231045;
	private static int res2131231044 = 2131231044;
	private static int res2131231039 = 2131231039;
	private static int res2131231037 = 2131231037;
	private static int res2131231038 = 2131231038;
	private static int res2131231040 = 2131231040;
	private static int res2131231042 = 2131231042;
	private static int res2131231043 = 2131231043;
	private static int res2131231046 = 2131231046;
	private static int res2131231041 = 2131231041;
	private static int res2131231047 = 2131231047;
	/**
	 * Ten values (+8 to +4) of the run from 2131231048 in the fixed order; its +10 value was
	 * declared earlier.
	 */
	private static int res2131231056 = 2131231056;
	private static int res2131231055 = 2131231055;
	private static int res2131231050 = 2131231050;
	private static int res2131231048 = 2131231048;
	private static int res2131231049 = 2131231049;
	private static int res2131231051 = 2131231051;
	private static int res2131231053 = 2131231053;
	private static int res2131231054 = 2131231054;
	private static int res2131231057 = 2131231057;
	private static int res2131231052 = 2131231052;
	private static int res2131230747 = 2131230747;
	private static int res2131231095 = 2131231095;
	private static int res2131231163 = 2131231163;
	private static int res2131231169 = 2131231169;
	private static int res2131231165 = 2131231165;
	/**
	 * The eight fields from here hold 2131231170 to 2131231177 in ascending order.
	 */
	private static int res2131231170 = 2131231170;
	private static int res2131231171 = 2131231171;
	private static int res2131231172 = 2131231172;
	private static int res2131231173 = 2131231173;
	private static int res2131231174 = 2131231174;
	private static int res2131231175 = 2131231175;
	private static int res2131231176 = 2131231176;
	private static int res2131231177 = 2131231177;
	private static int res2131231164 = 2131231164;
	private static int res2131231178 = 2131231178;
	private static int res2131231179 = 2131231179;
	private static int res2131231148 = 2131231148;
	private static int res2131231129 = 2131231129;
	private static int res2131231180 = 2131231180;
	private static int res2131231181 = 2131231181;
	private static int res2131231140 = 2131231140;
	private static int res2131231139 = 2131231139;
	private static int res2131231081 = 2131231081;
	private static int res2131231142 = 2131231142;
	private static int res2131231143 = 2131231143;
	private static int res2131231126 = 2131231126;
	private static int res2131231127 = 2131231127;
	private static int res2131231085 = 2131231085;
	private static int res2131231105 = 2131231105;
	private static int res2131231106 = 2131231106;
	private static int res2131231104 = 2131231104;
	private static int res2131231108 = 2131231108;
	private static int res2131231088 = 2131231088;
	private static int res2131231100 = 2131231100;
	private static int res2131231101 = 2131231101;
	private static int res2131231112 = 2131231112;
	private static int res2131231092 = 2131231092;
	private static int res2131231093 = 2131231093;
	private static int res2131231087 = 2131231087;
	private static int res2131231111 = 2131231111;
	private static int res2131231102 = 2131231102;
	private static int res2131231098 = 2131231098;
	private static int res2131231099 = 2131231099;
	private static int res2131231109 = 2131231109;
	private static int res2131231107 = 2131231107;
	private static int res2131231090 = 2131231090;
	private static int res2131231089 = 2131231089;
	private static int res2131231097 = 2131231097;
	private static int res2131231103 = 2131231103;
	private static int res2131231084 = 2131231084;
	private static int res2131231113 = 2131231113;
	private static int res2131231114 = 2131231114;
	private static int res2131231094 = 2131231094;
	private static int res2131230748 = 2131230748;
	private static int res2131231184 = 2131231184;
	private static int res2131231161 = 2131231161;
	private static int res2131231160 = 2131231160;
	private static int res2131231150 = 2131231150;
	private static int res2131231147 = 2131231147;
	private static int res2131231159 = 2131231159;
	private static int res2131231152 = 2131231152;
	private static int res2131231153 = 2131231153;
	private static int res2131231158 = 2131231158;
	private static int res2131231155 = 2131231155;
	private static int res2131231156 = 2131231156;
	private static int res2131231157 = 2131231157;
	private static int res2131231162 = 2131231162;
	private static int res2131231151 = 2131231151;
	private static int res2131231149 = 2131231149;
	private static int res2131231154 = 2131231154;
	private static int res2131231185 = 2131231185;
	private static int res2131231082 = 2131231082;
	private static int res2131231083 = 2131231083;
	/**
	 * The six fields from here hold 2131231186 to 2131231191 in ascending order.
	 */
	private static int res2131231186 = 2131231186;
	private static int res2131231187 = 2131231187;
	private static int res2131231188 = 2131231188;
	private static int res2131231189 = 2131231189;
	private static int res2131231190 = 2131231190;
	private static int res2131231191 = 2131231191;
	/**
	 * The +8 value of the run from 2131231208.
	 */
	private static int res2131231216 = 2131231216;
	private static int res2131231128 = 2131231128;
	private static int res2131231119 = 2131231119;
	private static int res2131231117 = 2131231117;
	private static int res2131231118 = 2131231118;
	private static int res2131231116 = 2131231116;
	private static int res2131231115 = 2131231115;
	private static int res2131231141 = 2131231141;
	private static int res2131231121 = 2131231121;
	private static int res2131231120 = 2131231120;
	private static int res2131231144 = 2131231144;
	private static int res2131231146 = 2131231146;
	private static int res2131231134 = 2131231134;
	private static int res2131231135 = 2131231135;
	private static int res2131231133 = 2131231133;
	private static int res2131231136 = 2131231136;
	private static int res2131231131 = 2131231131;
	private static int res2131231130 = 2131231130;
	private static int res2131231123 = 2131231123;
	private static int res2131231125 = 2131231125;
	private static int res2131231124 = 2131231124;
	private static int res2131231122 = 2131231122;
	private static int res2131231145 = 2131231145;
	private static int res2131231138 = 2131231138;
	private static int res2131231137 = 2131231137;
	private static int res2131231182 = 2131231182;
	private static int res2131231183 = 2131231183;
	private static int res2131230729 = 2131230729;
	private static int res2131230770 = 2131230770;
	private static int res2131230771 = 2131230771;
	private static int res2131230772 = 2131230772;
	private static int res2131230769 = 2131230769;
	private static int res2131230761 = 2131230761;
	private static int res2131230762 = 2131230762;
	private static int res2131230760 = 2131230760;
	private static int res2131230731 = 2131230731;
	private static int res2131230737 = 2131230737;
	private static int res2131230722 = 2131230722;
	private static int res2131231224 = 2131231224;
	private static int res2131231225 = 2131231225;
	/**
	 * The +7 to +4 values of the run from 2131231208 in the fixed order; +8 is res2131231216 and
	 * +10 is res2131231218.
	 */
	private static int res2131231215 = 2131231215;
	private static int res2131231210 = 2131231210;
	private static int res2131231208 = 2131231208;
	private static int res2131231209 = 2131231209;
	private static int res2131231211 = 2131231211;
	private static int res2131231213 = 2131231213;
	private static int res2131231214 = 2131231214;
	private static int res2131231217 = 2131231217;
	private static int res2131231212 = 2131231212;
	private static int res2131230756 = 2131230756;
	private static int res2131230767 = 2131230767;
	private static int res2131230768 = 2131230768;
	private static int res2131230757 = 2131230757;
	private static int res2131230765 = 2131230765;
	private static int res2131230764 = 2131230764;
	private static int res2131230723 = 2131230723;
	private static int res2131230721 = 2131230721;
	private static int res2131230720 = 2131230720;
	private static int res2131230732 = 2131230732;
	private static int res2131230733 = 2131230733;
	private static int res2131230724 = 2131230724;
	private static int res2131230725 = 2131230725;
	private static int res2131230754 = 2131230754;
	private static int res2131230755 = 2131230755;
	private static int res2131230753 = 2131230753;
	private static int res2131230752 = 2131230752;
	private static int res2131230745 = 2131230745;
	private static int res2131230746 = 2131230746;
	private static int res2131230759 = 2131230759;
	private static int res2131230750 = 2131230750;
	private static int res2131230735 = 2131230735;
	private static int res2131230736 = 2131230736;
	private static int res2131230734 = 2131230734;
	private static int res2131230743 = 2131230743;
	private static int res2131230741 = 2131230741;
	private static int res2131230742 = 2131230742;
	private static int res2131230751 = 2131230751;
	private static int res2131230749 = 2131230749;
	private static int res2131230744 = 2131230744;
	private static int res2131230738 = 2131230738;
	private static int res2131230739 = 2131230739;
	private static int res2131230740 = 2131230740;
	private static int res2131230758 = 2131230758;
}
