package com.tallanor.shoppingmall.app.util;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 敏感词过滤器。
 */
public class SensitiveWordFilter {

	/**
	 * 敏感词库的根保存在这里
	 */
	@SuppressWarnings("rawtypes")
	private static Map wordTree = null;
	static { // 从敏感词词库构建敏感词树
		System.out.println("&*&*&*&*&**&*************&&&&&&&&&&&&&&&*******************");
		SensitiveWordLoader sensitiveWordLoader = new SensitiveWordLoader();
		wordTree = sensitiveWordLoader.loadWordTree();
	}

    /**
     * 最小匹配规则
     */
    public static int MIN_MATCH_TYPE = 1;
    /**
     * 最大匹配规则
     */
    public static int MAX_MATCH_TYPE = 2;

	/**
	 * 获取匹配到的敏感词长度。 如果实际文本没有包含敏感词，则返回0
	 * @param txt 需要查询的实际文本
	 * @param beginIndex 查询的开始位置
	 * @param matchType 匹配规则
	 */
	@SuppressWarnings("rawtypes")
	public static int matchLength(String txt, int beginIndex, int matchType) {
		boolean flag = false; // 判断是否敏感词
		int matchLength = 0; // 匹配标识数默认为0
		int depth = 0; // 当前已匹配的字符数
		Map nowMap = wordTree; // 每次调用都从敏感词树的根开始匹配
		for (int i = beginIndex; i < txt.length(); i++) { // 敏感词判断开始
			char word = txt.charAt(i);
			nowMap = (Map) nowMap.get(word); // 获取指定key
			if (nowMap != null) { // 如果存在，则判断是否为最后一个
				depth++;
				if ("1".equals(nowMap.get("isEnd"))) { // 如果找到最后一个，就标志为true
					flag = true;
					matchLength = depth;
					if (MIN_MATCH_TYPE == matchType) { // 最小规则，直接返回
						break;
					}
				}
			} else {
				break; // 不存在则直接跳出循环
			}
		}
		if (matchLength < 2 || !flag) {
			matchLength = 0;
		}
		return matchLength;
	}

	/**
	 * 查询文本中包含敏感词的情况
	 * @param txt 需要查询的文本
	 * @param matchType 匹配规则为1（取最小长度的敏感词）或者2 （取最大长度的敏感词）
	 * @return Set<String> 所有匹配的敏感词的集合
	 */
	public static Set<String> findSensitiveWords(String txt, int matchType) {
		Set<String> sensitiveWordSet = new HashSet<String>();
		for (int i = 0; i < txt.length(); i++) {
			int matchLength = matchLength(txt, i, matchType); // 判断是否包含敏感字符
			if (matchLength > 0) { // 存在,加入set中
				sensitiveWordSet.add(txt.substring(i, i + matchLength));
				i = i + matchLength - 1; // 减1的原因，是因为for会自增
			}
		}
		return sensitiveWordSet;
	}
}
