/*
 * Empty interface with no members, implemented here by INewPkActivitiesCoreImpl.
 */
package com.yy.mobile.core;

public interface INewPkActivitiesCore {
}
