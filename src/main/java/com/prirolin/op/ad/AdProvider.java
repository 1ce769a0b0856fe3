package com.prirolin.op.ad;

/**
 * 提供广告功能的接口
 */
public interface AdProvider {
	
	/**
	 * 创建广告的时候调用
	 * @return true广告创建失败；false创建成功
	 */
	public boolean load();
	
	/**
	 * 需要展示广告时 调用
	 * @return true广告未创建；false已展示
	 */
	public boolean show();
	
	/**
	 * 检测功能是否准备好
	 * @return true准备好，false没准备好
	 */
	public boolean isReady();
	
}
