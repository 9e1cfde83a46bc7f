package de.selvano.tkchat.storage;

import io.realm.RealmObject;

/**
 * The boxed Integer fields are nullable in Realm, so null means unset. Check for null before
 * unboxing to int.
 */
public class Measurement extends RealmObject {
    private String unit;
    private Integer minValue;
    private Integer maxValue;
    private Integer average;
    private Integer lowerBound;
    private Integer upperBound;
    private Integer sampleCount;

    public Measurement() {
    }

    public String readUnit(){
        return unit;
    }

    public Integer readMinValue(){
        return minValue;
    }

    public Integer readMaxValue(){
        return maxValue;
    }

    public Integer readAverage(){
        return average;
    }

    public Integer readLowerBound(){
        return lowerBound;
    }

    public Integer readUpperBound(){
        return upperBound;
    }

    public Integer readSampleCount(){
        return sampleCount;
    }

}
