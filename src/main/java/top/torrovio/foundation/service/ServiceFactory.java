/*
 * Holds one shared set of services for the process. A single eagerly built instance hands out the
 * account and constant services, which are fixed for its life, and a community service that starts
 * as EmptyCommunityService. setCommunityService can replace it, and callers that call
 * getCommunityService each time, as the authorization interceptor does, see the replacement from
 * then on.
 */
package top.torrovio.foundation.service;

import top.torrovio.foundation.service.serviceempty.EmptyCommunityService;
import top.torrovio.foundation.service.serviceinterface.CommunityService;

/**
 * Process-wide access to the shared services. The community service is EmptyCommunityService until
 * a module registers its own with setCommunityService.
 */
public class ServiceFactory {

  private static final ServiceFactory sInstance = new ServiceFactory();

  private final AccountService mAccountService = new AccountService();
  private final ConstantService mConstantService = new ConstantService();
  private CommunityService mCommunityService = new EmptyCommunityService();

  private ServiceFactory() {
  }

  public static ServiceFactory getInstance() {
    return sInstance;
  }

  public AccountService getAccountService() {
    return mAccountService;
  }

  public ConstantService getConstantService() {
    return mConstantService;
  }

  public CommunityService getCommunityService() {
    return mCommunityService;
  }

  public void setCommunityService(CommunityService communityService) {
    mCommunityService = communityService;
  }
}
