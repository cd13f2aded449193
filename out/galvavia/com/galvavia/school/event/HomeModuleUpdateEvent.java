package com.galvavia.school.event;

/**
 * 首页模块更新
 */
public class HomeModuleUpdateEvent {
}
