/*
 * Reads one sensitive word per line, as UTF-8, from the classpath resource
 * /assets/SensitiveWord.txt and builds a character trie from nested HashMaps. Each node maps a
 * Character to a child map and holds an "isEnd" entry set to "1" on nodes that finish a word.
 * loadWordTree reads and then builds, and returns the root. If reading fails, it prints the stack
 * trace and returns the field as it stands, which is null when no tree was built before.
 * SensitiveWordFilter calls loadWordTree once in its static initializer.
 */
package com.tallanor.shoppingmall.app.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 加载敏感词词库
 * 
 * 
 */
public class SensitiveWordLoader {
	
	private String charset = "UTF-8";

	/**
	 * 敏感词库，使用的是一棵字典树。
	 * 每个节点是以（字符，Map）对的形式表示，其中第二个元素是当前节点的孩子节点。
	 */
	@SuppressWarnings("rawtypes")
	public HashMap sensitiveWordTree;

	@SuppressWarnings({"rawtypes", "unchecked"})
	private void buildWordTree(Set<String> keys) {
		// Replaces any earlier tree with a fresh root sized by the number of words.
		sensitiveWordTree = new HashMap(keys.size());
		for (String key : keys) {
			Map node = sensitiveWordTree;
			for (int i = 0; i < key.length(); i++) {
				char keyChar = key.charAt(i);
				// Child keys are boxed Characters, which never equal the String key "isEnd", so
				// the end marker and the children share one map without clashing.
				Object tmpObj = node.get(keyChar);
				Map map = null;
				if (tmpObj != null) {
					map = (Map) tmpObj;
				} else {
					map = new HashMap();
					map.put("isEnd", "0"); // 用于判断是否到了终结点
					node.put(keyChar, map); // 更新当前节点的孩子节点
				}
				// The end mark does not depend on word order. With "abc" read first, node b is
				// created as "0", and "ab" later sets it to "1". With "ab" read first, "abc"
				// reuses b's existing map, so b stays "1" and c gets "1". An empty word never
				// enters the loop and adds nothing.
				if (i == key.length() - 1) {
					map.put("isEnd", "1");
				}
				node = map; // 进入下一个节点
			}
		}
	}

	/**
	 * 从已知的库文件读取敏感词列表
	 */
	private Set<String> readSensitiveWords() throws Exception {
		// The leading slash makes the path relative to the classpath root rather than to this
		// class's package.
		InputStream filename = getClass().getResourceAsStream("/assets/SensitiveWord.txt");
		
		InputStreamReader read = new InputStreamReader(filename, charset);
		try {
			if (filename != null) {// 检查文件是否存在
				Set<String> sensitiveWordSet = new HashSet<String>();
				String txt;
				BufferedReader bufferedReader = new BufferedReader(read);
				while ((txt = bufferedReader.readLine()) != null) { // 读取文件，将文件内容放入到set中
					System.out.println(txt);
					// Duplicate lines merge in the set, so each word is inserted into the trie
					// once.
					sensitiveWordSet.add(txt);
				}
				return sensitiveWordSet;
			} else {
				throw new Exception("敏感词库文件不存在");
			}
		} catch (Exception e) {
			throw e;
		} finally {
			// Closing the reader also closes the underlying resource stream.
			read.close(); // 关闭文件流
		}
	}

	/**
	 * 通过已知的敏感词列表构建敏感词树
	 */
	@SuppressWarnings("rawtypes")
	public Map loadWordTree() {
		try {
			buildWordTree(readSensitiveWords());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sensitiveWordTree;
	}
}
