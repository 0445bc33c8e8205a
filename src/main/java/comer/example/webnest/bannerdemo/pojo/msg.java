package comer.example.webnest.bannerdemo.pojo;

/**
 * One saying: its heading, its text and the name of its icon. Public fields with no accessors.
 */
public class msg {
    public String title;
    public String body;
    public String svg_icon;
}
