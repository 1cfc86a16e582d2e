/*
 * Groups a named set of Insulation entries into one Parcelable section. The name is written first
 * and the list second, and the private constructor reads them back in that order into a fresh
 * list. Equality rests on the name alone, and the hash is a constant.
 */
package com.cyvatix.wirewizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class InsulationSection implements Parcelable
{
    /**
     * The name of the insulation section object
     */
    private String mName;

    /**
     * The all insulation list with section object
     */
    private List<Insulation> mInsulations;

    //Parcelable CREATOR
    public static final Parcelable.Creator<InsulationSection> CREATOR = new Parcelable.Creator<InsulationSection>()
    {
        @Override
        public InsulationSection[] newArray(int size)
        {
            return new InsulationSection[size];
        }

        @Override
        public InsulationSection createFromParcel(Parcel source)
        {
            return new InsulationSection(source);
        }
    };

    /**
     * The default constructor.
     */
    public InsulationSection()
    {
    }

    // Parcelling part
    private InsulationSection(Parcel source)
    {
        mName = source.readString();
        // readList appends into this new list, using the Insulation class loader to rebuild each
        // element.
        mInsulations = new ArrayList<>();
        source.readList(mInsulations, Insulation.class.getClassLoader());
    }

    /**
     * @return the name
     */
    public String getName()
    {
        return mName;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name)
    {
        this.mName = name;
    }

    /**
     * @return the insulations
     */
    public List<Insulation> getInsulations()
    {
        // The stored list itself is returned, not a copy.
        return mInsulations;
    }

    /**
     * @param insulations the insulations to set
     */
    public void setInsulations(List<Insulation> insulations)
    {
        this.mInsulations = insulations;
    }

    @Override
    public boolean equals(Object o)
    {
        boolean isEqual = false;
        if (o instanceof InsulationSection)
        {
            // Two sections with the same name are equal whatever insulations they hold.
            isEqual = ((InsulationSection) o).mName.equals(mName);
        }
        return isEqual;
    }

    @Override
    public int hashCode()
    {
        // Math.round(2.0f) is always 2, so all sections share one hash.
        return Math.round(2.0f);
    }

    @Override
    public String toString()
    {
        // Prints like "name --> [Key => 75 title=> A]", using each Insulation's own toString.
        return mName + " --> " + mInsulations.toString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(mName);
        dest.writeList(mInsulations);
    }
}
