/*
 * Subclasses FileProvider with no changes, so all behaviour is FileProvider's.
 */
package com.jalsanex.countdown;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
