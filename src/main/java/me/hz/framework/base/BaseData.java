package me.hz.framework.base;

import android.os.Bundle;

/**
 * Application-wide data that can be written to and read back from a Bundle.
 */
public abstract class BaseData {

    public abstract void save(Bundle bundle);

    public abstract void get(Bundle bundle);
}
