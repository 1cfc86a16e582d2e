package com.cyvatix.wirewizard.model;

import java.util.ArrayList;
import java.util.Observable;

/**
 * A process-wide singleton list of components; observers are notified on add and on removeLast.
 */
public class ComponentList extends Observable
{
    private static ComponentList instance = null;

    /**
     * Represent all the components of a configuration
     */
    ArrayList<ListItemSerialParallel> components = new ArrayList<ListItemSerialParallel>();

    /**
     * A private Constructor prevents any other
     * class from instantiating.
     */
    private ComponentList()
    {
    }

    /**
     * The ComponentList class should not be instanciate directly use this static class instead
     * @return instance of ComponentList
     */
    public static synchronized ComponentList getInstance()
    {
        if (null == instance)
        {
            instance = new ComponentList();
        }
        return instance;
    }

    /**
     * Add a component in the list
     *
     * @param str represents the name of the cableType
     * @return true if added
     */
    public boolean add(String str)
    {
        // Numbers are 1-based from the current size, so "Cable" becomes "Cable 3" when two items
        // already exist.
        int numberComponent = components.size() + 1;
        str += " " + numberComponent;

        // Without a value the component starts with "0".
        ListItemSerialParallel component = new ListItemSerialParallel(str, "0");

        components.add(components.size(), component);
        setChanged();
        notifyObservers();

        return true;
    }


    /**
     * Add a component in the list
     *
     * @param str   represents the name of the cableType
     * @param value is the value of parameter for a cabletype
     * @return true if added
     */
    public boolean add(String str, String value)
    {
        int numberComponent = components.size() + 1;
        str += " " + numberComponent;

        ListItemSerialParallel component = new ListItemSerialParallel(str, value);

        components.add(components.size(), component);
        setChanged();
        notifyObservers();

        return true;
    }

    /**
     * Remove the last item in the arraylist
     */
    public void removeLast()
    {
        // The first item is never removed, so a list holding one component stays at one.
        if (!components.isEmpty() && components.size() != 1)
        {
            components.remove(components.size() - 1);

            setChanged();
            notifyObservers();
        }
    }

    /**
     * Return the size of the list
     *
     * @return int
     */
    public int size()
    {
        return components.size();
    }

    /**
     * Return the item at a certain position
     *
     * @param position of item in list
     * @return ListItemSerialParallel
     */
    public ListItemSerialParallel get(int position)
    {
        // A position at or past the end gives null; a negative position still throws.
        return (position < components.size()) ? components.get(position) : null;
    }

    /**
     * Clear the list of components
     */
    public void clearAll()
    {
        // Observers are not notified when the list is cleared.
        components.clear();
        components = new ArrayList<ListItemSerialParallel>();
    }

    /**
     * Return the ArrayList with all the items
     *
     * @return ArrayList
     */
    public ArrayList<ListItemSerialParallel> getList()
    {
        // The live list is returned, so outside changes bypass observer notification.
        return components;
    }
}
