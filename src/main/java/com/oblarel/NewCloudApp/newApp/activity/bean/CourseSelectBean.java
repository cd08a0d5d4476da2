/*
 * Entry whose id and name are fixed by the constructor, with a checkout flag that setCheckout can
 * change later.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

public class CourseSelectBean {

    private int id;
    private String name;
    private boolean checkout;

    public CourseSelectBean(int id, String name, boolean checkout) {
        this.id = id;
        this.name = name;
        this.checkout = checkout;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheckout() {
        return checkout;
    }

    /**
     * The only mutator, so id and name never change after construction.
     */
    public void setCheckout(boolean checkout) {
        this.checkout = checkout;
    }
}
