package com.jalsanex.countdown.bean;

/**
 * One greeting text of the greetings list.
 */
public class GreetingBean {

    private final String message;

    public GreetingBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
