/*
 * Stand-in for the DevOn framework class devonframe.dataaccess.CommonDao, which belongs to the
 * framework's maker and is not part of this repository. It hands each call on to MyBatis.
 */
package devonframe.dataaccess;

import java.util.List;

import org.apache.ibatis.session.SqlSession;

public class CommonDao {

    private final SqlSession sqlSession;

    public CommonDao(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    public <T> T select(String statementId, Object parameter) {
        return sqlSession.selectOne(statementId, parameter);
    }

    public <E> List<E> selectList(String statementId, Object parameter) {
        return sqlSession.selectList(statementId, parameter);
    }

    public int insert(String statementId, Object parameter) {
        return sqlSession.insert(statementId, parameter);
    }

    public int update(String statementId, Object parameter) {
        return sqlSession.update(statementId, parameter);
    }

    public int delete(String statementId, Object parameter) {
        return sqlSession.delete(statementId, parameter);
    }
}
