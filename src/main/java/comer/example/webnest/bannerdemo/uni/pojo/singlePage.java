/*
 * Flat record for one day's page, holding date text, sky timings, observance details and event
 * text as public mutable fields with no behaviour.
 */
package comer.example.webnest.bannerdemo.uni.pojo;

public class singlePage {

    public String month;
    public String day;
    public String date;
    public String bg_img;
    public String sr_no;
    public String tithi;
    public String nakshtra;
    public String rashi;
    public String yog;
    public String karan;
    public String vikram_savant;
    public String sun_rise;
    public String sun_set;
    public String moon_rise;
    public String moon_set;
    public String changala_divas;
    public String shake;
    public String marathi_month;
    public String amavashy_pournima;
    /**
     * The two int fields default to 0 and every String defaults to null until assigned, so readers
     * must handle unset values.
     */
    public int amavashy_pournima_img;
    public String amavashy_pournima_description;
    public String chaturthi_ekadashi;
    public int chaturthi_ekadashi_img;
    public String chaturthi_ekadashi_description;
    /**
     * Events sit in three fixed slots rather than a list, so one page holds at most three.
     */
    public String fetival_event_one;
    public String fetival_event_two;
    public String fetival_event_three;
    public String holiday;
}
