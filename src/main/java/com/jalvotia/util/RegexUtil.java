/*
 * Tests whether any part of the input matches a Perl 5 style pattern, compiling the pattern afresh
 * on every call; a malformed pattern yields false.
 */
package com.jalvotia.util;

import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;

/**
 * 正则验证工具类
 */

public class RegexUtil {
	
	public static boolean containsPattern(String input, String pattern) {
		boolean b = true;
		try {
			PatternCompiler compiler = new Perl5Compiler();
			b = new Perl5Matcher().contains(input, compiler.compile(pattern));
		} catch (MalformedPatternException e) {
			e.printStackTrace();
			b = false;
		}
		return b;
	}
}
