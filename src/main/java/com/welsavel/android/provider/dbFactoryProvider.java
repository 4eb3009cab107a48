/*
 * A FileProvider subclass that adds no behaviour, so everything it does is inherited.
 */
package com.welsavel.android.provider;

import androidx.core.content.FileProvider;

public class dbFactoryProvider extends FileProvider {
}
