/*
 * Holds one record as public string fields, with no behaviour.
 */
package comer.example.webnest.bannerdemo.pojo;

public class vivahpojo {
    public String day;
    public String tithi;
    public String nakshtra;
    public String time;
    public String id;
}
