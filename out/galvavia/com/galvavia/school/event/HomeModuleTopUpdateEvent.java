package com.galvavia.school.event;

/**
 * 首页顶部模块更新
 */
public class HomeModuleTopUpdateEvent {
}
