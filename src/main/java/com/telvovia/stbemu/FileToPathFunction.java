/*
 * Stateless shared function that maps a File to its absolute path string. A non-File input throws
 * ClassCastException.
 */
package com.telvovia.stbemu;

import com.annimon.stream.function.Function;
import java.io.File;

final class FileToPathFunction
		implements Function
{
	private static final FileToPathFunction instance = new FileToPathFunction();

	private FileToPathFunction() {}

	public static Function getInstance() { return instance; }

	@Override
	public Object apply(Object input)
	{
		return ((File) input).getAbsolutePath();
	}
}
