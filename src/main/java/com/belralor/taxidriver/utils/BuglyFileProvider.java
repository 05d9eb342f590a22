/*
 * Subclass of FileProvider that adds nothing; all behaviour is inherited.
 */
package com.belralor.taxidriver.utils;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
