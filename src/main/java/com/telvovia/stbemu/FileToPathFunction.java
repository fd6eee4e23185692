package com.telvovia.stbemu;

import com.a.a.a.c_2;
import java.io.File;

final class FileToPathFunction
		implements c_2
{
	private static final FileToPathFunction instance = new FileToPathFunction();

	private FileToPathFunction() {}

	public static c_2 getInstance() { return instance; }

	@Override
	public Object a(Object input)
	{
		// Input must be a File; other types throw ClassCastException, null throws
		// NullPointerException.
		return ((File) input).getAbsolutePath();
	}
}
