package app.webbridge

/** Posted on the event bus when a web game asks for the sharing and legal page. */
class SharingLegalBean

/** Posted on the event bus when a web game asks for the diamond recharge. */
class GameOpenDiamondRechargeBean

/** Posted on the event bus when a web game asks for the coin recharge. */
class GameOpenCoinRechargeBean
