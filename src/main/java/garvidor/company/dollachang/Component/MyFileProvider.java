/*
 * Subclasses FileProvider without changes, inheriting all its behavior.
 */
package garvidor.company.dollachang.Component;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
