/*
 * Plain data holder for one month, made of thirty-five public singlePage fields named day1 through
 * day35, with no methods, so callers read and assign each day directly by field name.
 */
package comer.example.webnest.bannerdemo.uni.pojo;

public class singleMonth {

    /**
     * Each field starts null until some caller assigns it, and nothing here ties a field's number
     * to a real calendar date.
     */
    public singlePage day1;

    public singlePage day2;
    public singlePage day3;
    public singlePage day4;
    public singlePage day5;
    public singlePage day6;
    public singlePage day7;
    public singlePage day8;
    public singlePage day9;
    public singlePage day10;
    public singlePage day11;
    public singlePage day12;
    public singlePage day13;
    public singlePage day14;
    public singlePage day15;
    public singlePage day16;
    public singlePage day17;
    public singlePage day18;
    public singlePage day19;
    public singlePage day20;
    public singlePage day21;
    public singlePage day22;
    public singlePage day23;

    /**
     * The fields continue the same numbering; day32 to day35 exceed any month's length, so their
     * meaning rests on whoever fills them.
     */
    public singlePage day24;
    public singlePage day25;
    public singlePage day26;
    public singlePage day27;
    public singlePage day28;
    public singlePage day29;
    public singlePage day30;
    public singlePage day31;
    public singlePage day32;
    public singlePage day33;
    public singlePage day34;
    public singlePage day35;
}
