/*
 * Plain record of public string fields, with no logic or validation.
 */
package comer.example.webnest.bannerdemo.pojo;

public class sanpojo {
    public String day;
    public String month;
    public String date;
    public String ce;
    public String info;
    public String id;
}
