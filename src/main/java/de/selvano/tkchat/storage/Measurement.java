package de.selvano.tkchat.storage;

import io.realm.RealmObject;
import io.realm.annotations.RealmField;

/**
 * Realm model with a string stored as zoneId and six Integer fields stored as year, month, day,
 * hour, minute and second. The boxed Integer type lets each value be null, unlike a primitive int,
 * so callers must check before unboxing.
 */
public class Measurement extends RealmObject {
    @RealmField(name = "zoneId")
    private String unit;
    @RealmField(name = "year")
    private Integer minValue;
    @RealmField(name = "month")
    private Integer maxValue;
    @RealmField(name = "day")
    private Integer average;
    @RealmField(name = "hour")
    private Integer lowerBound;
    @RealmField(name = "minute")
    private Integer upperBound;
    @RealmField(name = "second")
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
